/*
 * Folds the events of a replacement-choice mutation into formula state. Loading changes nothing.
 * Content and thrown errors both remove the item's pending request entry. A shared error or a
 * thrown error puts the pre-pick policy back into itemPolicies. Each finished result sends a toast
 * effect.
 */
package com.instacart.client.goldilocks.replacements

import com.instacart.client.api.store.ICEvent
import com.instacart.client.apollo.ICMutation
import com.instacart.client.goldilocks.replacements.v4.data.models.ItemPolicy
import com.instacart.client.replacementschoice.SetReplacementChoiceMutation
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class SaveReplacementChoiceTransition(
    private val picked: ItemPolicy,
    private val current: ItemPolicy,
    private val formula: ICGoldilocksReplacementsFormula
) : Transition<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State, ICEvent<ICMutation<SetReplacementChoiceMutation, SetReplacementChoiceMutation.Data>, UCT<SetReplacementChoiceMutation.Data>>> {
    override fun TransitionContext<ICGoldilocksReplacementsFormula.Input, ICGoldilocksReplacementsFormula.State>.toResult(
        event: ICEvent<ICMutation<SetReplacementChoiceMutation, SetReplacementChoiceMutation.Data>, UCT<SetReplacementChoiceMutation.Data>>
    ): Transition.Result<ICGoldilocksReplacementsFormula.State> {
        // These locals copy the constructor values, so the branches below use the picked and
        // current policies that were fixed when this transition was built.
        val picked: ItemPolicy = picked
        val current: ItemPolicy = current
        // Only the Loading, Content and Throwable-error types are expected here. Any other LCE
        // type throws IllegalStateException.
        return when (val msg = event.response.asLceType()) {
            is Type.Loading.UnitType -> {
                // No state change and no effect, so the pending request entry stays until a result
                // arrives.
                none()
            }
            is Type.Content -> {
                // previous request are removed no matter what
                val code = state.replacementChoicesRequests.minus(picked.orderItemId)
                // If setReplacementChoiceV2 is null, errors is null and the save counts as a
                // success. A payload that carries a shared error counts as a failure even though
                // the response arrived as content.
                val errors = msg.value.setReplacementChoiceV2?.asSharedError
                val choice: Map<String, ItemPolicy>
                // On a shared error the current policy is put back
                if (errors == null) {
                    choice = state.itemPolicies
                } else {
                    // For example, if picked is for item "a" and current is X, the map afterwards
                    // holds "a" -> X, replacing any entry it had for "a".
                    choice = state.itemPolicies.plus(picked.orderItemId to current)
                }
                // ChoiceResultToastEffects receives whether a shared error occurred, plus this
                // context and the formula.
                transition(
                    state.copy(replacementChoicesRequests = code, itemPolicies = choice),
                    ChoiceResultToastEffects(errors != null, this, formula)
                )
            }
            is Type.Error.ThrowableType -> {
                // previous request are removed no matter what
                val code = state.replacementChoicesRequests.minus(picked.orderItemId)
                // A thrown error always restores current for the item, the same way the
                // shared-error content path does.
                val choice = state.itemPolicies.plus(picked.orderItemId to current)
                // revert original policy to original state
                transition(
                    state.copy(itemPolicies = choice, replacementChoicesRequests = code),
                    ChoiceErrorToastEffects(formula, this)
                )
            }
            else -> throw IllegalStateException("this should not happen: $msg")
        }
    }
}
