/*
 * Effect that sends one analytics event when executed, recording a payment method deletion under
 * the event name shown, with the method's data id as the credit card id parameter.
 */
package com.instacart.client.minibrowse

import com.instacart.client.account.payments.ICAccountPaymentFormula
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.formula.Effects

class DeletePaymentMethodEffects(
  private val method: ICV3PaymentMethod,
  private val formula: ICAccountPaymentFormula
) : Effects {
  override fun execute() {
    val id = method.data.id
    (formula.analytics.containerAnalyticsTracker as ICAnalyticsInterface).track(
      "account.account_settings.payment_method.delete",
      mapOf("credit_card_id" to id)
    )
  }
}
