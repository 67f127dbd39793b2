/*
 * Handles a submit tap by building submission params from the order delivery id and the captured
 * signature, storing them in state, and tracking the tap.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.formula.Effects
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

internal class ICDeliveryHandoffV4FormulaSubmitTransition(
  private val formula: ICDeliveryHandoffV4Formula,
  private val eventName: String
) : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, Unit> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(event: Unit): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    // A missing signature module, a missing key or a non-String value all give an empty string, so
    // params are built even without a signature.
    val signature = state.selectedOptions["signature"]?.get("signature") as? String ?: ""
    val formParams = ICCertifiedDeliveryRepo.SubmissionParams(input.orderDeliveryId, signature)
    // Setting a non-null submissionParams is what makes the updates builder start the submission
    // stream.
    return transition(
        state.copy(
            submissionParams = formParams
        ),
        // The submit tap is tracked under the layout's event name.
        Effects { formula.analytics.trackV4Event(state.trackingParams, eventName) }
    )
  }
}
