/*
 * Clears the open-picker entry in the formula state when a picker loses focus.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * An empty openPickerItemId closes the open picker once it loses focus.
 */
internal object FocusLostTransition : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, Unit> {

    override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(input: Unit): Transition.Result<ICDidYouForgetFormula.State> {
        // The value is an empty string whichever item was open, the same value
        // QuantityPickerChangeTransition writes for a zero quantity. As an object, the transition
        // carries no per-item data.
        return transition(
            state.copy(
                openPickerItemId = ""
            )
        )
    }
}
