/*
 * Adds or removes a checkout step's parameters in the order attributes, returning a copied
 * ICCheckoutState.
 */
package com.instacart.client.checkout.v3

class ICCheckoutOrderAttributeUseCase {
    fun addStepParamsToOrderAttributes(state: ICCheckoutState, step: ICCheckoutStep<*, *>): ICCheckoutState {
        // When keys clash, the step's values win, because the right-hand map of `+` overrides.
        return state.copy(orderAttributes = state.orderAttributes.toMutableMap() + step.getOrderAttributes())
    }

    fun deleteStepParamsFromOrderAttributes(state: ICCheckoutState, step: ICCheckoutStep<*, *>): ICCheckoutState {
        // A non-blank paramName is removed on its own; only a blank one removes every required
        // name.
        val paramsToBeDeleted = if(step.module.paramName.isNotBlank()) listOf(step.module.paramName) else step.module.requiredParamNames
        return state.copy(orderAttributes = state.orderAttributes - paramsToBeDeleted)
    }
}
