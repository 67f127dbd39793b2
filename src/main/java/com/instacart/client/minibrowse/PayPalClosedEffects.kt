/*
 * Effect that, when executed, pushes a PayPal payment-selected response into the payment formula's
 * closed relay for its subscribers.
 */
package com.instacart.client.minibrowse

import com.instacart.client.account.payments.ICAccountPaymentFormula
import com.instacart.client.paypal.ICPayPalResponse
import com.instacart.formula.Effects

class PayPalClosedEffects(
  private val formula: ICAccountPaymentFormula,
  private val response: ICPayPalResponse.PaymentSelected
) : Effects {
  override fun execute() {
    formula.payPalClosedRelay.accept(response)
  }
}
