/*
 * Pulls the Google Pay token out of a successful payment result; its input type means only success
 * results can reach this mapping.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v2.googlepay.ICGooglePayToken
import com.instacart.client.checkout.v3.payment.googlepay.ICPayWithGoogleResult
import io.reactivex.rxjava3.functions.Function

object ICPlaceOrderGooglePayTokenFunction : Function<ICPayWithGoogleResult.Success, ICGooglePayToken> {
  override fun apply(success: ICPayWithGoogleResult.Success): ICGooglePayToken {
    return success.token
  }
}
