/*
 * Gives a view a rounded-rectangle outline with one corner radius, inset by a padding rect that
 * defaults to all zeros. The companion helper builds a provider and installs it on a view in one
 * call.
 */
package com.instacart.library.views.outlines

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

@Suppress("MemberVisibilityCanBePrivate")
class ILRoundedRectOutlineProvider(private val radius: Float, private val padding: Rect = ZERO_RECT): ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            padding.left,
            padding.top,
            view.width - padding.right,
            view.height - padding.bottom,
            radius
        )
    }

    companion object {
        val ZERO_RECT = Rect(0, 0, 0, 0)

        /**
         * Replaces whatever outline provider the view had with a new one built from these
         * arguments.
         */
        fun setOutline(view: View, radius: Float, padding: Rect = ZERO_RECT) {
            view.outlineProvider = ILRoundedRectOutlineProvider(radius, padding)
        }
    }
}
