/*
 * Declares the formula's event streams from the content response and the current state. Once
 * content has loaded, it registers a start event that runs CreateUpdatesTransition. Once
 * submissionParams is set, it subscribes to the repo's submit observable and sends each emission
 * to SubmissionEventTransition.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.CreateCertifiedDeliveryConfirmationMutation
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

internal class ICDeliveryHandoffV4FormulaUpdates(
  private val responseEvent: UCE<ICDeliveryHandoffContentConfig, ICRetryableException>,
  private val formula: ICDeliveryHandoffV4Formula
) : Function1<StreamBuilder<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>, Unit> {
  override fun invoke(updates: StreamBuilder<ICDeliveryHandoffV4Formula.Input, ICDeliveryHandoffV4Formula.State>) {
    val contentConfig = responseEvent.contentOrNull()
    // While content is loading or has failed, no start stream is registered.
    if (contentConfig != null) {
      updates.events(
          StartEventStream(Unit),
          CreateUpdatesTransition(contentConfig, formula)
      )
    }
    // While params are null, no submission stream is declared, so nothing is sent.
    val confirmed = updates.state.submissionParams
    if (confirmed != null) {
      // The submission stream is keyed by its params
      updates.onEvent(
          object : RxStream<UCE<CreateCertifiedDeliveryConfirmationMutation.CreateCertifiedDeliveryConfirmation, ICRetryableException>> {
            // Equal params keep the running subscription, and changed params replace it with a new
            // submit request.
            override fun key(): Any = confirmed

            override fun observable(): Observable<UCE<CreateCertifiedDeliveryConfirmationMutation.CreateCertifiedDeliveryConfirmation, ICRetryableException>> {
              return formula.certifiedDeliveryRepo.submit(confirmed)
            }
          },
          SubmissionEventTransition(formula, responseEvent)
      )
    }
  }
}
