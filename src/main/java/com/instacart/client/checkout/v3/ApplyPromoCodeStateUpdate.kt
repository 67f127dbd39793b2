package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap

internal class ApplyPromoCodeStateUpdate(private val promoCode: String) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(checkoutState: ICCheckoutState): ICCheckoutState {
        // Copies into a new map so the previous state's attributes are never mutated; an existing
        // promo_code entry is overwritten.
        val attributes: MutableMap<String, Any> = ArrayMap(checkoutState.orderAttributes.size)
        attributes.putAll(checkoutState.orderAttributes)
        attributes["promo_code"] = promoCode
        // The changed promo code attribute makes the modules that depend on it reload.
        return checkoutState.copy(
            orderAttributes = attributes
        )
    }
}
