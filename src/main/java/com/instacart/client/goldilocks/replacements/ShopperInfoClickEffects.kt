/*
 * Shows the given message as a toast through the transition input's showToast callback; unlike the
 * other effects, it takes no factory and logs nothing.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ShopperInfoClickEffects(
    private val context: TransitionContext<Input, State>,
    private val msg: String
) : Effects {
    override fun execute() {
        context.input.showToast(msg)
    }
}
