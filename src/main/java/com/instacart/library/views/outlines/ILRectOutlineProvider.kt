/*
 * Supplies a plain rectangular outline equal to the view's full size, read from its current width
 * and height each time the framework asks.
 */
package com.instacart.library.views.outlines

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class ILRectOutlineProvider: ViewOutlineProvider() {
    /**
     * The outline is the view's whole bounds.
     */
    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, 0, view.width, view.height)
    }

    companion object {
        val ZERO_RECT = Rect(0, 0, 0, 0)
    }
}
