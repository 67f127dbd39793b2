package com.instacart.client.orderstatus.screen.bottomsheet

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds the top corners of the order status list sheet: the outline reaches one radius below the
 * view, so only the top corners show rounded.
 */
class ICTopRoundedRectOutlineProvider(
    private val radius: Float
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
    }
}
