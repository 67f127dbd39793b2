package com.instacart.client.paypal

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/**
 * An intermediary interface for the Braintree PayPal SDK.
 */
interface ICPayPal {
  fun payPalEventBus(): Observable<ICPayPalResponse>

  /**
   * Starts the PayPal flow for the given Braintree client token.
   */
  fun showPaypal(activity: FragmentActivity, clientToken: String)

  /**
   * Delivers the PayPal result for the activity; outcomes surface through payPalEventBus.
   */
  fun deliverPayPalResponse(activity: FragmentActivity)
}
