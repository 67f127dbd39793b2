package com.instacart.client.core.tooltip

import android.graphics.drawable.ShapeDrawable
import android.view.View

object ICTooltip {
    private const val TIP_SIZE_DP = 8
    private const val CORNER_RADIUS_DP = 8

    /**
     * Gives [view] a bubble background of [color] whose tip is [tipX] pixels from its left edge,
     * and [padding] plus the tip's height of padding on the tip's side.
     */
    fun applyShape(
        view: View,
        color: Int,
        tipX: Int,
        display: ICTooltipShape.Display,
        padding: Int = 0
    ) {
        val density = view.resources.displayMetrics.density
        val tipSize = TIP_SIZE_DP * density
        val shape = ICTooltipShape(tipX.toFloat(), tipSize, CORNER_RADIUS_DP * density, display)
        view.background = ShapeDrawable(shape).apply { paint.color = color }
        val tipPadding = padding + tipSize.toInt()
        when (display) {
            ICTooltipShape.Display.ABOVE -> view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, tipPadding)
            ICTooltipShape.Display.BELOW -> view.setPadding(view.paddingLeft, tipPadding, view.paddingRight, view.paddingBottom)
        }
    }
}
