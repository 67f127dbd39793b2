package com.instacart.client.compose

import android.content.Context
import android.view.View
import android.view.WindowInsets
import com.instacart.design.view.insets.WindowInsetProvider

/**
 * Stub view that keeps the latest window insets it was notified of and passes them on to the listener set
 * through [setOnApplyWindowInsetsListener], also when the listener is set after the insets arrived.
 */
internal class InsetStubView(context: Context) : View(context) {
    var insets: WindowInsets? = null
    private var insetListener: OnApplyWindowInsetsListener? = null

    /**
     * Fitting system windows makes the view take part in inset dispatch.
     */
    init {
        setFitsSystemWindows(true)
        WindowInsetProvider.onInsetChanged(this) {
            insets = it.toWindowInsets()
            // The field is copied to a local so that the smart cast to non-null holds.
            val insets = insets
            val listener = insetListener
            if (insets != null && listener != null) {
                listener.onApplyWindowInsets(this, insets)
            }
        }
    }

    /**
     * Replays the stored insets right away, so a listener set after the insets arrived still gets
     * them.
     */
    override fun setOnApplyWindowInsetsListener(listener: OnApplyWindowInsetsListener?) {
        insetListener = listener
        val insets = insets
        if (insets != null && listener != null) {
            listener.onApplyWindowInsets(this, insets)
        }
    }
}
