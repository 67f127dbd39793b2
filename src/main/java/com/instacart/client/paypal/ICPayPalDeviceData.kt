/*
 * Result of a device-data request: the collected value, a failure, or an unchanged token.
 */
package com.instacart.client.paypal

sealed class ICPayPalDeviceData {
  object Failure : ICPayPalDeviceData()

  object DeviceDataUnchanged : ICPayPalDeviceData()

  data class Success(
    val value: String
  ) : ICPayPalDeviceData()
}
