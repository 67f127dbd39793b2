/*
 * Holds one of three values and serves the matching role. An event time is used to tell analytics
 * listeners that DRM keys were removed. A barcode analyzer handles a successful scan. A function
 * receives errors after they are logged. A method whose role does not match the constructor fails
 * on its cast.
 */
package com.mivonix.beamsdk.internal

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.instacart.client.barcodescanner.ICBarcodeAnalyzer
import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorConsumerOrBarcodeListenerOrDrmKeysRemovedEvent : Consumer<Any>, ListenerSet.Event<AnalyticsListener>, OnSuccessListener<List<FirebaseVisionBarcode>> {
    @JvmField val captured: Any

    constructor(eventTime: AnalyticsListener.EventTime) {
        captured = eventTime
    }

    constructor(analyzer: ICBarcodeAnalyzer) {
        captured = analyzer
    }

    constructor(function: Function1<*, *>) {
        captured = function
    }

    override fun onSuccess(list: List<FirebaseVisionBarcode>) {
        val analyzer = captured as ICBarcodeAnalyzer
        // Only the first barcode in the result is passed on; an empty list passes nothing to the
        // analyzer.
        val barcode = list.firstOrNull()
        if (barcode != null) {
            analyzer.onBarcode(barcode)
        }
        // Runs whether or not a barcode was found, so every successful scan result clears the
        // analyzer's analyzing flag.
        analyzer.analyzing = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        val errorAction = captured as Function1<Any?, Any?>
        val e = value as Throwable
        Timber.e(e)
        errorAction.invoke(e)
    }

    override fun invoke(listener: AnalyticsListener) {
        val eventTime = captured as AnalyticsListener.EventTime
        listener.onDrmKeysRemoved(eventTime)
    }
}
