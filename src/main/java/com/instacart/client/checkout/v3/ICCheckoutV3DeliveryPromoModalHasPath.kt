package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate

object ICCheckoutV3DeliveryPromoModalHasPath : Predicate<ICCheckoutIntent.ShowDeliveryPromoModal> {
    /**
     * Modals with an empty path are dropped instead of being shown.
     */
    override fun test(intent: ICCheckoutIntent.ShowDeliveryPromoModal) = intent.path.isNotEmpty()
}
