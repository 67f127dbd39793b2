package com.instacart.library.views.outlines

import android.graphics.Rect
import android.view.ViewOutlineProvider

class ILRectOutlineProvider: ViewOutlineProvider() {
    companion object {
        /**
         * Shared empty rect that means no inset.
         */
        val ZERO_RECT = Rect(0, 0, 0, 0)
    }
}
