/*
 * Possible outcomes of the PayPal flow: a chosen payment with nonce and device data, a cancel, or
 * an error.
 */
package com.instacart.client.paypal

sealed class ICPayPalResponse {
  data class PaymentSelected(
      val nonce: String,
      val deviceData: String
  ): ICPayPalResponse()

  object UserCancelled: ICPayPalResponse()

  data class UnexpectedError(val throwable: Throwable): ICPayPalResponse()
}
