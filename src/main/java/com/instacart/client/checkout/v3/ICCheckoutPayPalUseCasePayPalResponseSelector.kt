/*
 * Maps a CreatePaypal checkout intent to the PayPal response it carries, for use as an RxJava map
 * function.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.paypal.ICPayPalResponse
import io.reactivex.rxjava3.functions.Function

object ICCheckoutPayPalUseCasePayPalResponseSelector : Function<ICCheckoutIntent.CreatePaypal, ICPayPalResponse> {
  public override fun apply(it: ICCheckoutIntent.CreatePaypal): ICPayPalResponse = it.payPalResponse
}
