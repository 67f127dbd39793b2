/*
 * Turns an item-visible event into a transition that leaves state untouched. Its only job is to
 * schedule ItemVisibleEffects to log the event, passing along its own context for the delivery id.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.client.goldilocks.replacements.events.ICItemVisibleEvent
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ItemVisibleTransition(
    private val factory: ICGoldilocksReplacementsFunctionsFactory
) : Transition<Input, State, Any?> {
    override fun TransitionContext<Input, State>.toResult(output: Any?): Transition.Result<State> {
        // An output that is not an ICItemVisibleEvent throws here.
        output as ICItemVisibleEvent
        return transition(
            effects = ItemVisibleEffects(factory, this, output)
        )
    }
}
