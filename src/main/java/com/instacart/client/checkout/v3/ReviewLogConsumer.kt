/*
 * Writes one fixed debug log line about review module data for each Disposable it receives.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal object ReviewLogConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        ICLog.d("Updating REVIEW module data.")
    }
}
