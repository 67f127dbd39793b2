/*
 * Runs side effects for one v3 replacement save event. Content forces a data refresh through the
 * formula's relay. A thrown error shows the formula's error message through the transition
 * context. Loading only logs a warning. Any other LCE type throws IllegalStateException.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.logging.ICLog
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class V3SaveEventsErrorEffects(
    private val event: UCT<ICReplacementChoice>,
    private val formula: ICGoldilocksReplacementsFormula,
    private val context: TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>
) : Effects {
    override fun execute() {
        when (val msg = event.asLceType()) {
            is Type.Loading.UnitType -> {
                ICLog.w("unexpected loading event for v3 replacement saves")
            }
            is Type.Content -> {
                formula.forceRefreshRelay.accept(Unit)
            }
            is Type.Error.ThrowableType -> {
                // formula.run makes errorMessage, an extension on the context declared in the
                // formula, callable here with the throwable.
                formula.run { context.errorMessage(msg.value) }
            }
            else -> throw IllegalStateException("this should not happen: $msg")
        }
    }
}
