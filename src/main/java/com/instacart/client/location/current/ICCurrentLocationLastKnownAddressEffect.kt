/*
 * Effect that hands the address already in state to the input callback, doing nothing when no
 * address is stored.
 */
package com.instacart.client.location.current

import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ICCurrentLocationLastKnownAddressEffect(
    private val context: TransitionContext<ICCurrentLocationFormula.Input, ICCurrentLocationFormula.State>
) : Effects {
    override fun execute() {
        context.state.address?.also { context.input.onRequestCompleted(it) }
    }
}
