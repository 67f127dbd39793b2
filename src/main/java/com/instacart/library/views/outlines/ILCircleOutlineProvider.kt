/*
 * Gives a view an oval outline inset from its edges by the padding rect.
 */
package com.instacart.library.views.outlines

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class ILCircleOutlineProvider(private val padding: Rect): ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The oval spans the view's size less each side's padding; e.g. a 100x60 view with 10 on
        // every side gets an oval from (10,10) to (90,50).
        outline.setOval(
            padding.left,
            padding.top,
            view.width - padding.right,
            view.height - padding.bottom
        )
    }

    companion object {
        val ZERO_RECT = Rect(0, 0, 0, 0)
    }
}
