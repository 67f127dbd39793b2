/*
 * Error handler for the Google Pay readiness stream. It logs the throwable with a message naming
 * the context, then reports a Google Pay error to analytics.
 */
package com.instacart.client.auth.recaptcha

import android.content.Context
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayUseCase
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.functions.Consumer

class ICGooglePayReadyErrorConsumer(
    private val googlePayUseCase: ICGooglePayUseCase,
    private val context: Context
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val message = "ICGooglePayUseCase isGooglePayReadyStream error - context: $context"
        if (t != null) {
            ICLog.e(t, message)
        }
        // Tracking sits outside the null check, so every error is reported once, with an empty
        // property map.
        googlePayUseCase.analyticsService.trackGooglePayError(emptyMap())
    }
}
