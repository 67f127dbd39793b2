package com.instacart.client.core

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Exposes the root view of whatever component implements it.
 */
interface ICViewProvider {
    val rootView: View

    /**
     * Subscribes with [factory] while this view is attached to a window.
     */
    fun View.bindToLifecycle(factory: () -> Disposable) =
        com.instacart.client.core.views.util.bindToLifecycle(this, factory)
}
