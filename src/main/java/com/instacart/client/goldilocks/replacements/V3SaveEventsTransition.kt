/*
 * Turns each v3 save event into a state update plus V3SaveEventsErrorEffects. A content event
 * empties itemPolicies. Loading and error events leave itemPolicies as they are.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class V3SaveEventsTransition(
    private val formula: ICGoldilocksReplacementsFormula
) : Transition<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State, UCT<ICReplacementChoice>> {
    override fun TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>.toResult(
        event: UCT<ICReplacementChoice>
    ): Transition.Result<ICGoldilocksReplacementsFormula.State> {
        // Saved policies are cleared on success, kept otherwise
        val policies: Map<String, ItemPolicy> = when {
            // Both loading and error events go to the else branch.
            event.isContent() -> {
                emptyMap()
            }
            else -> {
                state.itemPolicies
            }
        }
        val output = state.copy(
            itemPolicies = policies
        )
        // Every event gets the effect, including successes, because the effect is what triggers
        // the refresh after a successful save.
        return transition(
            output,
            V3SaveEventsErrorEffects(event, formula, this)
        )
    }
}
