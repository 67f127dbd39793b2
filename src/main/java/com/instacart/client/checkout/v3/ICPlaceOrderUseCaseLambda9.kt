/*
 * Wraps each incoming UCT value into a new ICPlaceOrderUseCaseOrderEvents, together with the
 * captured flags, use case and onboarding callback, and returns it as the mapped result.
 */
package com.instacart.client.checkout.v3

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ICPlaceOrderUseCaseLambda9(val shouldContinueOnErrors: Boolean, val useCase: ICPlaceOrderUseCase, val shouldShowVariants: Boolean, val navigateToOnboardingAnimation: (Any) -> Unit) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val it = t as UCT
        return ICPlaceOrderUseCaseOrderEvents(it, shouldContinueOnErrors, useCase, shouldShowVariants, navigateToOnboardingAnimation)
    }
}
