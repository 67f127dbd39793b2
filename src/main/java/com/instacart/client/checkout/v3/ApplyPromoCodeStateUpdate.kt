package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap

internal class ApplyPromoCodeStateUpdate(private val promoCode: String) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(checkoutState: ICCheckoutState): ICCheckoutState {
        // Copies into a new map so the previous state's attributes are never mutated; an existing
        // promo_code entry is overwritten.
        val attributes: MutableMap<String, Any> = ArrayMap(checkoutState.orderAttributes.size)
        attributes.putAll(checkoutState.orderAttributes)
        attributes["promo_code"] = promoCode
        // Setting needsRefresh makes the checkout reload with the new promo code attribute.
        return checkoutState.copy(
            forceEditLocation = false,
            orderAttributes = attributes,
            needsRefresh = true
        )
    }
}
