/*
 * Receives Lottie animation failures and logs a warning only when the cause is a missing file; any
 * other throwable, or null, is dropped silently.
 */
package com.instacart.client.storefront.header

import com.airbnb.lottie.LottieListener
import com.instacart.client.logging.ICLog
import java.io.FileNotFoundException

internal object LottieFailureLogger : LottieListener<Throwable> {
    override fun onResult(throwable: Throwable?) {
        when (throwable) {
            is FileNotFoundException -> ICLog.w("Lottie FileNotFoundException")
        }
    }
}
