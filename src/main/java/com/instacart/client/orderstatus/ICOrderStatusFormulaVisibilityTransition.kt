/*
 * Formula transition that keeps the state as it is and, on each Unit event, runs an effect that
 * pushes Unit into the formula's visibility relay.
 */
package com.instacart.client.orderstatus

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICOrderStatusFormulaVisibilityTransition(private val formula: ICOrderStatusFormula) : Transition<Any, Any, Unit> {
    override fun TransitionContext<Any, Any>.toResult(event: Unit): Transition.Result<Any> {
        val context = this
        // The relay push runs as a deferred effect, not during the transition itself.
        return context.transition(Effects {
            formula.visibilityUseCase.relay.accept(Unit)
        })
    }
}
