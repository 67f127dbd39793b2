/*
 * A stateless singleton that casts the output to a String. It returns a transition with no state
 * change whose only effect shows that string as a toast.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

object ShopperInfoClickTransition : Transition<Input, State, Any?> {
    override fun TransitionContext<Input, State>.toResult(output: Any?): Transition.Result<State> {
        output as String
        return transition(
            effects = ShopperInfoClickEffects(this, output)
        )
    }
}
