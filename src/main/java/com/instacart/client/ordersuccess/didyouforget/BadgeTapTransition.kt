package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Marks the tapped item as the one to scroll to.
 */
internal class BadgeTapTransition(
    private val item: ICV3Item
) : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, Unit> {

    override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(input: Unit): Transition.Result<ICDidYouForgetFormula.State> {
        return transition(
            state.copy(
                scrollTo = item.id
            )
        )
    }
}
