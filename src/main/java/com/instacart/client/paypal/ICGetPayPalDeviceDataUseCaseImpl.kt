/*
 * Collects Braintree device data for a client token and remembers the last token in a mutable
 * field, so a repeat call with the same token skips collection. Each call returns a new
 * BehaviorRelay, which replays its latest value to late subscribers.
 */
package com.instacart.client.paypal

import android.content.Context
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class ICGetPayPalDeviceDataUseCaseImpl(
  private val context: Context
) : ICGetPayPalDeviceDataUseCase {

  private var braintreeClientToken: String? = null

  override operator fun invoke(braintreeClientToken: String): Observable<ICPayPalDeviceData> {
    val result = BehaviorRelay.create<ICPayPalDeviceData>()
    // The token is stored before collection finishes, so even after a failure the next call with
    // the same token emits DeviceDataUnchanged.
    if (braintreeClientToken != this.braintreeClientToken) {
      this.braintreeClientToken = braintreeClientToken
      val braintreeClient = BraintreeClient(context, braintreeClientToken)
      val dataCollector = DataCollector(braintreeClient)
      dataCollector.collectDeviceData(context) { deviceData: String?, e: Exception? ->
        if (deviceData != null) {
          result.accept(ICPayPalDeviceData.Success(deviceData))
        }
        if (e != null) {
          result.accept(ICPayPalDeviceData.Failure)
        }
      }
    } else {
      result.accept(ICPayPalDeviceData.DeviceDataUnchanged)
    }
    return result
  }
}
