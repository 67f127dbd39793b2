/*
 * Maps each DismissFreeExpressPlacement intent to the one DismissFreeDeliveryPlacementReducer
 * object, ignoring the intent's contents.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Function

class ICCheckoutV3FormulaDismissFreeExpressMapper : Function<ICCheckoutIntent.DismissFreeExpressPlacement, Any> {
    override fun apply(value: ICCheckoutIntent.DismissFreeExpressPlacement): Any {
        return DismissFreeDeliveryPlacementReducer
    }
}
