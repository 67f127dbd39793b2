/*
 * Shows the same choice-error toast as ChoiceErrorToastEffects, but only when hasError is true;
 * with false, execute does nothing.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ChoiceResultToastEffects(
    private val hasError: Boolean,
    private val context: TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>,
    private val formula: ICGoldilocksReplacementsFormula
) : Effects {
    override fun execute() {
        // A successful result has no message of its own, so only the error case reaches showToast.
        if (hasError) {
            context.input.showToast.invoke(formula.resources.getString(R.string.ic__goldilocks_replacements_choice_error))
        }
    }
}
