/*
 * Runs when a submission event completes: it tracks the verification result, then closes the
 * handoff screen through the input callback.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCE

internal class ICDeliveryHandoffV4FormulaHandleSubmissionEventEffects(
  private val formula: ICDeliveryHandoffV4Formula,
  private val responseEvent: UCE<ICDeliveryHandoffContentConfig, ICRetryableException>,
  private val context: TransitionContext<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>
) : Effects {
  override fun execute() {
    // Uses the layout's submit successTrackingEventName when content is loaded and names one, and
    // otherwise falls back to "complete_verification".
    formula.analytics.trackV4Event(context.state.trackingParams, responseEvent.contentOrNull()?.layout?.submit?.successTrackingEventName ?: "complete_verification")
    // Closing comes after tracking, so the event is recorded with the current tracking params.
    context.input.onClose()
  }
}
