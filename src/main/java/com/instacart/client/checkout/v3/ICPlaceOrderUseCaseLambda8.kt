/*
 * Maps each CreateOrder intent to an Observable by flat-mapping the captured Single through
 * ICCartItemFormulaLambda5. That function gets the use case, the intent and all four navigation
 * callbacks, so each emission of the Single is handled with the intent that started it.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.cart.drawer.ICCartItemFormulaLambda5
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ICPlaceOrderUseCaseLambda8(val single: Single<Any>, val useCase: ICPlaceOrderUseCase, val navigateToContainer: (Any) -> (Unit), val navigateToOrder: (Any) -> (Unit), val navigateToOnboardingAnimation: (Any) -> (Unit), val navigateToReorderIncentive: (Any) -> (Unit)) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val it = t as ICCheckoutIntent.CreateOrder
        return single.flatMapObservable(ICCartItemFormulaLambda5(useCase, it, navigateToContainer, navigateToOrder, navigateToOnboardingAnimation, navigateToReorderIncentive))
    }
}
