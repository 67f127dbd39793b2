/*
 * Handles a replacement choice click by recording the chosen policy for the item and opening a
 * fresh request run that carries the new and previous policies. It then schedules
 * ChoiceClickEffects to log the click. Both State maps are keyed by the same order item id and
 * change in one state copy.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.Input
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula.State
import com.instacart.client.goldilocks.replacements.events.ChoiceClick
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy
import com.instacart.client.goldilocks.replacements.v4.data.models.PendingItemPolicy
import com.instacart.formula.ActionState
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ChoiceClickTransition(
    private val factory: ICGoldilocksReplacementsFunctionsFactory
) : Transition<Input, State, Any?> {
    override fun TransitionContext<Input, State>.toResult(output: Any?): Transition.Result<State> {
        // Any output other than a ChoiceClick throws here.
        val click = output as ChoiceClick

        val key = click.replacedItemId.orderItemId

        val updatedItemPolicies = state.itemPolicies + (key to click.choice)

        // This is read from the old state, so it is the policy the click replaces; with none
        // recorded it falls back to ShopperChoice.
        val previousInput = state.itemPolicies[click.replacedItemId.orderItemId]
            ?: ItemPolicy.ShopperChoice(click.replacedItemId)

        // Each click starts a new request run whose id follows the previous run's id.
        val prevState = state.replacementChoicesRequests[key] ?: ActionState.Idle
        // Only a Run state yields an id: a prior Run with id 2 gives 3, while Idle or any other
        // state gives 1.
        val updatedState = ActionState.Run<PendingItemPolicy>(
            id = (prevState as? ActionState.Run<*>)?.id?.plus(1) ?: 1L,
            input = PendingItemPolicy(click.choice, previousInput)
        )

        val updatedRequests = state.replacementChoicesRequests + (key to updatedState)

        return transition(
            state = state.copy(
                itemPolicies = updatedItemPolicies,
                replacementChoicesRequests = updatedRequests
            ),
            effects = ChoiceClickEffects(factory, click, this)
        )
    }
}
