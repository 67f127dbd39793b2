package com.instacart.client.express.containers

import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.modules.ICBaseExpressResponse
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.express.network.ICUpdateMembershipResponse
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

class UpdateExpressMembership(
  private val formula: ICExpressContainerFormula,
  private val context: TransitionContext<ICExpressContainerFormula.Input, *>,
  private val lce: UCT<ICBaseExpressResponse<*>>
) : Effects {
  override fun execute() {
    val input = context.input
    val response = lce.contentOrNull()
    var toastMessage: String? = null
    // Loading and error states have no content, so nothing is shown, no payment flow starts and
    // no action is dispatched.
    if (response != null) {
      toastMessage = when (response) {
        is ICUpdateMembershipResponse -> response.networkRequest.actionData.notification
        is ICExpressSubscriptionResponse -> {
          val shouldTriggerSelectPayment = response.paymentErrorModalData != null
          if (shouldTriggerSelectPayment) {
            input.delegate.selectPaymentMethod(
                data = ICSelectPaymentData(null, response.networkRequest.actionData.subscriptionParams),
                errorModalData = response.paymentErrorModalData,
                selectPaymentMethodForExpressUponSuccess = true
            )
          }
          // Fired for every subscription response, including ones that carry a payment error,
          // not only successful subscriptions.
          formula.expressOnSubscribeUseCase.fireEvent()

          val notificationToPresent = response.networkRequest.actionData.notification
          // When the payment picker was opened, the toast is suppressed so the user only sees
          // the payment error flow rather than a success-style notification on top of it.
          if (shouldTriggerSelectPayment) {
            null
          } else {
            notificationToPresent
          }
        }
        else -> null
      }

      // A null or blank notification shows no toast; the non-null assertion holds because
      // isNullOrBlank() returned false just above.
      if (toastMessage.isNullOrBlank().not()) {
        input.showAndroidToast(toastMessage!!)
      }

      // Runs after the toast for any non-null response type, forwarding the module's follow-up
      // action into the container's intent stream with no extra payload.
      response.meta.action?.let {
        formula.intentRelay.accept(ICExpressContainerFormula.Intent.ClickActionInModule(it, null))
      }
    }
  }
}
