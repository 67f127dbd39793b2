/*
 * Starts a Braintree PayPal vault flow and publishes its outcome as events on a relay. showPaypal
 * builds a BraintreeClient from the client token, keeps the PayPal and data-collector clients made
 * from it, and starts tokenization. deliverPayPalResponse must be called afterwards, when the
 * activity gets the browser-switch result, to turn that result into a PaymentSelected,
 * UserCancelled or UnexpectedError event. Before showPaypal runs, deliverPayPalResponse does
 * nothing, because braintreeClient is still null.
 */
package com.instacart.client.paypal

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Observable

class ICPayPalImpl : ICPayPal {
  /**
   * A PublishRelay replays nothing, so subscribers only see events sent after they subscribe;
   * failures travel as UnexpectedError values.
   */
  val relay = PublishRelay.create<ICPayPalResponse>()

  override fun payPalEventBus(): Observable<ICPayPalResponse> = relay

  /**
   * Only read after braintreeClient is non-null, and both are set in the same apply block.
   */
  private lateinit var payPalClient: PayPalClient

  private var braintreeClient: BraintreeClient? = null

  private var dataCollector: DataCollector? = null

  override fun showPaypal(fragmentActivity: FragmentActivity, clientToken: String) {
    // Each call replaces all three clients, so later results are read through the newest client.
    BraintreeClient(fragmentActivity, clientToken).apply {
      payPalClient = PayPalClient(this)
      dataCollector = DataCollector(this)
      braintreeClient = this
    }

    // The result of the flow arrives through deliverPayPalResponse; only start failures are reported here.
    payPalClient.tokenizePayPalAccount(fragmentActivity, PayPalVaultRequest(), { error ->
      if (error != null) {
        relay.accept(ICPayPalResponse.UnexpectedError(throwable = error))
      }
    })
  }

  override fun deliverPayPalResponse(fragmentActivity: FragmentActivity) {
    braintreeClient?.deliverBrowserSwitchResult(fragmentActivity)?.let { result ->
      payPalClient.onBrowserSwitchResult(result) { params, error ->
        when {
          // Cancellation is checked first so it is reported apart from other errors.
          error is UserCanceledException -> relay.accept(ICPayPalResponse.UserCancelled)

          params != null -> {
            // The device data comes back asynchronously; without a collector it is empty.
            val collector = dataCollector
            if (collector == null) {
              relay.accept(ICPayPalResponse.PaymentSelected(nonce = params.string, deviceData = ""))
            } else {
              collector.collectDeviceData(fragmentActivity) { deviceData, _ ->
                relay.accept(ICPayPalResponse.PaymentSelected(nonce = params.string, deviceData = deviceData ?: ""))
              }
            }
          }

          else -> {
            // This branch assumes error is set whenever params is null.
            relay.accept(ICPayPalResponse.UnexpectedError(throwable = checkNotNull(error)))
          }
        }
      }
    }
  }
}
