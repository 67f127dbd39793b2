/*
 * Forwards each global layout callback to the wrapped listener and, when runOnce is set and a view
 * was given, then unregisters itself from that view's tree observer.
 */
package com.instacart.library.views

import android.view.View
import android.view.ViewTreeObserver

class ILGlobalLayoutListenerWrapper(private val view: View?,
                                      private val runOnce: Boolean,
                                      private val listener: ViewTreeObserver.OnGlobalLayoutListener) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        listener.onGlobalLayout()

        if (runOnce && view != null) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
