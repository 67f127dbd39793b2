/*
 * Records the quantity picked for an item in state.quantities, with no effects. Map plus
 * overwrites an existing key, so a later update for the same item replaces its entry;
 * validatedQuantities is not touched here.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import kotlin.Pair
import kotlin.collections.plus

object ItemQuantityTransition : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, ICDidYouForgetFormula.ItemUpdate> {
    override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(event: ICDidYouForgetFormula.ItemUpdate): Transition.Result<ICDidYouForgetFormula.State> {
        return transition(
            state.copy(
                quantities = state.quantities.plus(event.item to event.quantity)
            )
        )
    }
}
