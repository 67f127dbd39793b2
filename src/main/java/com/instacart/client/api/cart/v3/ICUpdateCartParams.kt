/*
 * Carries one cart update request and stamps the request time when the object is built, unless a
 * time is passed in.
 */
package com.instacart.client.api.cart.v3

import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.core.time.Milliseconds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ICUpdateCartParams(
    val cartId: String,
    val cartItems: List<ICCartItem>,
    val birthday: Date?,
    val requestTimestamp: Milliseconds = Milliseconds(System.currentTimeMillis())
) {
    fun birthdayString(): String? {
        // A new formatter is built on each call with a fixed US locale, and a null birthday gives
        // null.
        return birthday?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
    }
}
