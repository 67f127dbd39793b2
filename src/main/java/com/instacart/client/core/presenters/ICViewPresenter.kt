/*
 * Keeps the view passed to attach until detach clears it. Reading view with nothing attached
 * throws IllegalStateException, so callers check isViewAttached first.
 */
package com.instacart.client.core.presenters

open class ICViewPresenter<V> : ICPresenter<V> {
    var internalView: V? = null

    override fun attach(view: V) {
        internalView = view
    }

    override fun detach() {
        internalView = null
    }

    val view: V get() = internalView ?: error("view is null; call isViewAttached before using this method")
    val isViewAttached: Boolean get() = internalView != null
}
