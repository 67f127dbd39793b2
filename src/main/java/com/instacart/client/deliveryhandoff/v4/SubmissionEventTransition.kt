/*
 * Maps each state of the confirmation request onto the handoff state. Loading marks the request as
 * in flight. Content clears the pending submission and passes control to a submission-effects
 * object. Error shows a message and ends the request. The content config event is captured when
 * this object is built, and it supplies the error text.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.CreateCertifiedDeliveryConfirmationMutation
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

internal class SubmissionEventTransition(
    private val formula: ICDeliveryHandoffV4Formula,
    private val responseEvent: UCE<ICDeliveryHandoffContentConfig, ICRetryableException>,
) : Transition<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State, UCE<CreateCertifiedDeliveryConfirmationMutation.CreateCertifiedDeliveryConfirmation?, ICRetryableException>> {
  override fun TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>.toResult(output: UCE<CreateCertifiedDeliveryConfirmationMutation.CreateCertifiedDeliveryConfirmation?, ICRetryableException>): Transition.Result<ICDeliveryHandoffV4Formula.State> {
    return when (val lceType = output.asLceType()) {
      is Type.Loading.UnitType -> {
        // Clears any earlier error so that it is not shown while the new request runs.
        transition(state.copy(sendRequestState = UCE.loading(), errorText = null))
      }
      is Type.Content -> {
        // A null confirmation is only logged, and the flow still goes on as a success.
        if (lceType.value == null) {
          ICLog.e("Confirmation data was missing for certified delivery V4 for deliveryId: ${input.orderDeliveryId}")
        }
        // The effects object receives this transition context together with the formula and the
        // captured content event.
        transition(
            state.copy(submissionParams = null),
            ICDeliveryHandoffV4FormulaHandleSubmissionEventEffects(formula, responseEvent, this)
        )
      }
      is Type.Error -> {
        // The layout's submit error string is used first. The default resource string is used only
        // when that string is missing or the config has not loaded.
        val errorDataString = responseEvent.contentOrNull()?.layout?.submit?.errorString
            ?: formula.resourceLocator.getString(R.string.ic__contactless_default_error)
        // Setting sendRequestState back to content ends the loading state, and errorText carries
        // the message to show.
        transition(
            state.copy(
                errorText = errorDataString,
                sendRequestState = UCE.content(Unit),
                submissionParams = null
            )
        )
      }
      else -> throw IllegalStateException("this should not happen: $lceType")
    }
  }
}
