/*
 * Badge state; a null count makes ICCartActionView skip the whole update.
 */
package com.instacart.client.cart

import com.instacart.design.icon.Icon

data class CartBadgeConfiguration(
    val count: Int?,
    val shouldAnimateCounter: Boolean = false,
    val icon: Icon = Icon.CART,
)
