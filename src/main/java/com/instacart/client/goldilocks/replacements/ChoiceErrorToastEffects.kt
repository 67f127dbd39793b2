/*
 * Shows the choice-error string as a toast through the input's showToast callback every time it
 * runs, with no condition; the string is read from the formula's resources at that moment.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

internal class ChoiceErrorToastEffects(
    private val formula: ICGoldilocksReplacementsFormula,
    private val context: TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>
) : Effects {
    override fun execute() {
        context.input.showToast.invoke(formula.resources.getString(R.string.ic__goldilocks_replacements_choice_error))
    }
}
