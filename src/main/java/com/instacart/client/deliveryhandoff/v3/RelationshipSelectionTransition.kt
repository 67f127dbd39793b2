/*
 * Commits the pending relationship pick into selectedOptions under the module id and field key,
 * then clears the pending value in the same copy.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class RelationshipSelectionTransition(
  private val formula: ICDeliveryHandoffV3Formula,
  private val keys: ICDeliveryHandoffV3Formula.RelationshipModuleKeys
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    return transition(
      state.copy(
        pendingSelectedRelationship = null,
        selectedOptions = with(formula) {
          state.selectedOptions.updateSelection(
            keys.moduleId,
            mapOf(keys.fieldKey to (state.pendingSelectedRelationship ?: state.selectedOptions[keys.moduleId]?.get(keys.fieldKey) ?: ""))
          )
        }
      )
    )
  }
}
