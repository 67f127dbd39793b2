/*
 * Defines the SYNTHETIC_HEADER_OVERRIDE_TIMEOUT_SECS string constant for network code.
 */
package com.instacart.client.api

object ICApiNetworkConsts {
    const val SYNTHETIC_HEADER_OVERRIDE_TIMEOUT_SECS = "INSTACART_ANDROID_SYNTHETIC_HEADER_OVERRIDE_TIMEOUT_SECS"
}
