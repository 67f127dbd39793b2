/*
 * Google Pay availability and card readiness flags; the no-argument constructor sets both false.
 */
package com.instacart.client.checkout.v3

data class ICGooglePayStatus(val isAvailable: Boolean, val isCardReady: Boolean) {
    constructor() : this(false, false)
}
