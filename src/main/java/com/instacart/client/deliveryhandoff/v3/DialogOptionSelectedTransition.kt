/*
 * Records the tapped relationship option as a pending value, which RelationshipSelectionTransition
 * later commits to selectedOptions. The option is fixed at construction, so each option needs its
 * own instance.
 */
package com.instacart.client.deliveryhandoff.v3

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffRelationshipData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class DialogOptionSelectedTransition(
  private val option: ICDeliveryHandoffRelationshipData.Option
) : Transition<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV3Formula.Input, ICDeliveryHandoffV3Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV3Formula.State> {
    // Overwrites any earlier pending pick, and nothing is committed yet.
    return transition(state.copy(pendingSelectedRelationship = option.value))
  }
}
