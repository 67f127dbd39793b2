package com.instacart.client.payment

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.checkout.v3.ICV3CreditCardProductType
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.payment.ICPaymentMethodV3Api
import com.instacart.client.lce.utils.ICLceUtils
import com.pelvora.lce.UCT
import com.stripe.android.model.Card
import io.reactivex.rxjava3.core.Observable

/**
 * Creates a credit card payment method: the card is tokenized by the payment SDK, then the token
 * and the billing address are posted to the payment methods endpoint.
 */
class ICCreditCardCreator(
  private val stripeUseCase: ICStripeUseCase,
  private val apiServer: ICApiServer,
) {

  fun createCreditCard(
    card: Card,
    address: ICV3Address,
    productType: ICV3CreditCardProductType?
  ): Observable<UCT<ICV3PaymentMethod>> {
    return ICLceUtils.fromSingleFactory {
      stripeUseCase.createCardToken(card).flatMap { token ->
        val body = mutableMapOf<String, Any>(
          "type" to "credit_card",
          "token" to token.id,
          "address_line_1" to address.addressLine1,
          "address_line_2" to address.addressLine2,
          "city" to address.city,
          "state" to address.state,
          "zip_code" to address.zipCode,
        )
        if (productType != null && productType != ICV3CreditCardProductType.UNKNOWN) {
          body["credit_card_product_type"] = productType.value
        }
        apiServer.createRequest(ICPaymentMethodV3Api::class) { createPaymentMethod(body) }
          .map { it.paymentMethod }
      }
    }
  }
}
