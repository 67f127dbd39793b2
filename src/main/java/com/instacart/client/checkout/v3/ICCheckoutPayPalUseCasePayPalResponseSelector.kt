package com.instacart.client.checkout.v3

import com.instacart.client.paypal.ICPayPalRepository
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

/**
 * Stateless selector that pulls the PayPal response out of a CreatePaypal intent for the stream
 * mapping.
 */
object ICCheckoutPayPalUseCasePayPalResponseSelector : Function<ICCheckoutIntent.CreatePaypal, UCT<ICPayPalRepository.CreatePayPalResponse>> {
  public override fun apply(it: ICCheckoutIntent.CreatePaypal): UCT<ICPayPalRepository.CreatePayPalResponse> = it.payPalResponse
}
