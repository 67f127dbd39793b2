/*
 * Ties a subscription to the view's window attachment: each attach creates one from the factory,
 * and each detach disposes and clears it.
 */
package com.instacart.client.core.lifecycle

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable

class AttachListener(
    val factory: () -> Disposable
) : View.OnAttachStateChangeListener {

    var subscription: Disposable? = null

    override fun onViewAttachedToWindow(v: View) {
        subscription = factory()
    }

    override fun onViewDetachedFromWindow(v: View) {
        subscription?.dispose()
        subscription = null
    }
}
