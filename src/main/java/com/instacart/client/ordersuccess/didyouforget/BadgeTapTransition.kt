/*
 * Records which item's quantity picker is open by copying the formula state with the tapped item's
 * id and leaving every other field unchanged.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Opens the quantity picker of the tapped item.
 */
internal class BadgeTapTransition(
    private val item: ICV3Item
) : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, Unit> {

    override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(input: Unit): Transition.Result<ICDidYouForgetFormula.State> {
        // Only one id is held, so a second badge tap replaces the first; FocusLostTransition and a
        // zero-quantity picker change reset it to an empty string.
        return transition(
            state.copy(
                openPickerItemId = item.id
            )
        )
    }
}
