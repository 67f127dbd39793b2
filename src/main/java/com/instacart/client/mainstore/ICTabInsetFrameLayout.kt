/*
 * A FrameLayout that sends bottom inset changes to registered listeners and replays the latest
 * inset to each new listener. Callers push values through notifyBottomInsetsChanged, and listeners
 * join through registerListener and leave by disposing the returned Disposable.
 */
package com.instacart.client.mainstore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.instacart.client.ui.ICTabInsetManager
import io.reactivex.rxjava3.disposables.Disposable

class ICTabInsetFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), ICTabInsetManager {

    private val listeners = mutableListOf<ICTabInsetManager.Listener>()
    private var lastInsets: ICTabInsetManager.BottomInset? = null

    fun notifyBottomInsetsChanged(bottomPadding: Int, isVisible: Boolean) {
        val newInsets = ICTabInsetManager.BottomInset(bottomPadding, isVisible)
        // Equal data-class values are skipped, so a repeated padding and visibility pair does not
        // notify listeners again.
        if (lastInsets != newInsets) {
            listeners.forEach { it.onInsetsChanged(newInsets) }
            lastInsets = newInsets
        }
    }

    override fun registerListener(view: View, listener: ICTabInsetManager.Listener): Disposable {
        listeners.add(listener)
        lastInsets?.let { listener.onInsetsChanged(it) }
        return Disposable.fromAction { listeners.remove(listener) }
    }
}
