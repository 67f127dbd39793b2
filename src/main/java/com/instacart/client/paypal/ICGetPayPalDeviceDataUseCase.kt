package com.instacart.client.paypal

import io.reactivex.rxjava3.core.Observable

/**
 * Returns device data required for the PayPal Braintree integration.
 *
 * Device data is collected only when the passed in client token differs from the last one;
 * otherwise [ICPayPalDeviceData.DeviceDataUnchanged] is emitted.
 */
interface ICGetPayPalDeviceDataUseCase {

  /**
   * Emits DeviceDataUnchanged when the token equals the previously passed one; otherwise emits a
   * collection result.
   */
  operator fun invoke(braintreeClientToken: String): Observable<ICPayPalDeviceData>
}
