/*
 * Sets out what a hint drawer provides: sizes, fonts, alignment, a draw position it can change,
 * drawing, and two bounds updates that write into a PointF and return whether it changed.
 */
package com.instacart.design.inputs.internal.drawers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextPaint
import android.view.View

internal interface DrawDelegate {

    val textAlign: Paint.Align
    val hintTextSize: Float
    val hintTextSizeCollapsed: Float
    val hintTopOffsetCollapsed: Float
    val expandedFontRes: Int
    val collapsedFontRes: Int

    var currentDrawX: Float
    var currentDrawY: Float

    fun drawText(hint: String, canvas: Canvas, scale: Float, textPaint: TextPaint)
    fun updateCollapsedBounds(bounds: PointF, view: View): Boolean {
        val x = view.left.toFloat()
        // For example, top 0, collapsed size 12 and margin 8 give y = 20.
        val y = view.top.toFloat() + hintTextSizeCollapsed + hintTopOffsetCollapsed

        val hasChanged = bounds.x != x || bounds.y != y

        bounds.x = x
        bounds.y = y

        return hasChanged
    }
    fun updateExpandedBounds(bounds: PointF, view: View): Boolean

}
