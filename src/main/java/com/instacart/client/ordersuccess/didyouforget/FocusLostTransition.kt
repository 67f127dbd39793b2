package com.instacart.client.ordersuccess.didyouforget

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * An empty scrollTo clears the scroll target once the picker loses focus.
 */
internal object FocusLostTransition : Transition<ICDidYouForgetFormula.State, Unit> {

    override fun TransitionContext<ICDidYouForgetFormula.State>.toResult(input: Unit): Transition.Result<ICDidYouForgetFormula.State> {
        return transition(
            state.copy(
                scrollTo = ""
            )
        )
    }
}
