/*
 * Wraps the input's service-times navigation as a function object that passes the action data
 * through unchanged.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.cart.action.ICNavigateToServiceTimesActionData

class ICCartRouterFactoryNavigateToServiceTimes(private val input: ICCartFormula.Input)
    : (ICNavigateToServiceTimesActionData) -> Unit {

    override fun invoke(it: ICNavigateToServiceTimesActionData) {
        input.navigateToServiceTimes(it)
    }
}
