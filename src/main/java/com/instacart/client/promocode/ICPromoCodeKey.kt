/*
 * Parcelable fragment key carrying a promo code, empty by default, and a fixed default tag.
 */
package com.instacart.client.promocode

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICPromoCodeKey(
    val promoCode: String = "",
    override val tag: String = "promo code"
): FragmentKey
