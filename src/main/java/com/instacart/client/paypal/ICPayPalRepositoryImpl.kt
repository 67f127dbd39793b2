/*
 * Sends the PayPal nonce to the server in a Braintree PayPal instrument mutation and maps the
 * reply to the repository's response type.
 */
package com.instacart.client.paypal

import com.instacart.client.apollo.ICApolloApi
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT

import io.reactivex.rxjava3.core.Observable

class ICPayPalRepositoryImpl(
    private val apolloApi: ICApolloApi
) : ICPayPalRepository {

  override fun createPayPal(nonce: String): Observable<UCT<ICPayPalRepository.CreatePayPalResponse>> {
    // A missing createBraintreePaypalInstrument gives an empty legacyInstrumentId rather than an
    // error.
    return apolloApi.mutate(CreateBraintreePaypalInstrumentMutation(paymentMethodNonce = nonce))
        .map { data ->
          ICPayPalRepository.CreatePayPalResponse(
              legacyInstrumentId = data.createBraintreePaypalInstrument?.legacyInstrumentId ?: ""
          )
        }
        .toUCT()
  }
}
