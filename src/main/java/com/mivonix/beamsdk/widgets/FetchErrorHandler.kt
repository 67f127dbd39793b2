/*
 * Logs a thrown error and forwards it to the widget's listener when one is set.
 */
package com.mivonix.beamsdk.widgets

import timber.log.Timber

private class FetchErrorHandler(
    val widget: BeamPostPurchaseWidget
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
        widget.onPostPurchaseListener?.onError(it)
    }
}
