/*
 * Acts on each update of a replacement request. Loading does nothing. Content pushes Unit into the
 * formula's forceRefreshRelay to trigger a refresh. An error is passed to the formula's
 * errorMessage extension with this transition context.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

internal class ConvertV3PicksEffects(
    private val event: UCE<ICReplacementChoice, ICRetryableException>,
    private val formula: ICGoldilocksReplacementsFormula,
    private val context: TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>
) : Effects {
    override fun execute() {
        val uce = event
        val formula = formula
        val context = context
        // Any other LCE type throws, so asLceType is expected to yield only these three cases
        // here.
        when (val type = uce.asLceType()) {
            is Type.Loading.UnitType -> {
                // NO-OP
            }
            is Type.Content -> {
                formula.forceRefreshRelay.accept(Unit)
            }
            is Type.Error<ICRetryableException> -> {
                // errorMessage is an extension on TransitionContext declared in the formula, so
                // the with block brings it into scope.
                with(formula) { context.errorMessage(type.value) }
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
