/*
 * Forwards each error it receives to the Google Pay service's logError, tagged with the card-ready
 * stream label.
 */
package com.instacart.client.pickup.live

import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService
import io.reactivex.rxjava3.functions.Consumer

class GooglePayCardReadyErrorConsumer(private val service: ICGooglePayService) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        service.logError(e, "ICGooglePayService googlePayCardReadyStream")
    }
}
