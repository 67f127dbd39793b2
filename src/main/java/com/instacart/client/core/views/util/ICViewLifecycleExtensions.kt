package com.instacart.client.core.views.util

import android.view.View
import com.instacart.client.core.lifecycle.AttachListener
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Runs [factory] each time this view is attached to a window (at once when it already is) and
 * disposes what it returned when the view is detached.
 */
fun View.bindToLifecycle(factory: () -> Disposable) {
    val listener = AttachListener(factory)
    addOnAttachStateChangeListener(listener)
    if (isAttachedToWindow) {
        listener.onViewAttachedToWindow(this)
    }
}

@JvmName("bindViewToLifecycle")
fun bindToLifecycle(view: View, factory: () -> Disposable) = view.bindToLifecycle(factory)
