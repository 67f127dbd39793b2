/*
 * Connects a RecyclerView to carousel formula state in both directions. When scrolling goes idle,
 * it saves the layout manager's state and reports it through callbacks taken from the latest
 * render, along with any grown height recorded by the layout listener. Rendering restores the
 * scroll position or resets to the top, and sets the minimum height.
 */
package com.instacart.client.ui.recyclerview

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.instacart.formula.Renderer
import kotlin.math.max

class ICCarouselStateRenderViewImpl(
    val list: RecyclerView,
    val minHeight: Int?
) : ICCarouselStateRenderView {
    var lastScrolledState: Parcelable? = null
    var pendingHeight: Int? = null
    var onScrollStateChanged: ((Parcelable) -> Unit)? = null
    var onHeightChanged: ((Int) -> Unit)? = null

    init {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val state = recyclerView.layoutManager?.onSaveInstanceState()
                    lastScrolledState = state
                    // Reporting is posted to a later main-loop turn, so the formula update does
                    // not run inside the scroll callback; the pending height goes first, then the
                    // saved scroll state.
                    recyclerView.post {
                        pendingHeight?.let {
                            onHeightChanged?.invoke(it)
                            pendingHeight = null
                        }
                        if (state != null) {
                            onScrollStateChanged?.invoke(state)
                        }
                    }
                }
            }
        })

        // Remember a grown height; it is reported once scrolling comes to rest.
        list.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val newHeight = max(bottom - top, pendingHeight ?: 0)
            // Example: with the list measured at 300 and minHeight at 400, this gives 400; if the
            // old height was 350, 400 is kept pending.
            val currentMinHeight = max(newHeight, minHeight ?: 0)
            val oldHeight = oldBottom - oldTop
            if (currentMinHeight > oldHeight) {
                pendingHeight = currentMinHeight
            }
        }
    }

    private val renderer = Renderer.create<ICCarouselStateRenderModel> { model ->
        if (model.scrollState == null) {
            list.scrollToPosition(0)
        } else if (model.scrollState != lastScrolledState) {
            list.layoutManager?.onRestoreInstanceState(model.scrollState)
        }
        lastScrolledState = model.scrollState
        (model.height ?: minHeight)?.let { list.minimumHeight = it }

        onScrollStateChanged = model.onScrollStateChanged
        onHeightChanged = model.onHeightChanged
    }

    override fun render(state: ICCarouselStateRenderModel) {
        renderer(state)
    }
}
