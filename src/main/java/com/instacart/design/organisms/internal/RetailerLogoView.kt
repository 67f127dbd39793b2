/*
 * Shows a logo clipped with fully rounded corners, over a white disc and under a thin gray ring.
 * init sets the ring's stroke to one density-scaled pixel, then pads every side by that amount and
 * crops to padding so the image sits inside the ring. onDraw paints the disc, lets the image draw
 * over it, then strokes the ring on top.
 */
package com.instacart.design.organisms.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.client.starmarket.R

class RetailerLogoView(
        context: Context,
        attr: AttributeSet?
) : ShapeableImageView(context, attr) {
    private val circleBackgroundPaint = Paint()
    private val borderPaint = Paint()
    private var circleRadiusOffset = 0

    init {
        borderPaint.color = ContextCompat.getColor(context, R.color.ds_system_grayscale_20)
        borderPaint.strokeWidth = context.resources.displayMetrics.density * 1
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true

        circleBackgroundPaint.color = Color.WHITE
        circleBackgroundPaint.isAntiAlias = true

        circleRadiusOffset = borderPaint.strokeWidth.toInt()

        shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCornerSizes(RelativeCornerSize(0.5f))
                .build()
        val padding = borderPaint.strokeWidth.toInt()
        setPadding(padding, padding, padding, padding)
        cropToPadding = true
    }

    override fun onDraw(canvas: Canvas) {
        val xOffset = width / 2
        val yOffset = height / 2
        // Radii come from half the width only. Example: width 100 at density 2 gives centre 50, a
        // disc radius of 48 and a ring at 50 - 2 = 48.
        canvas.drawCircle(xOffset.toFloat(), yOffset.toFloat(), (xOffset - circleRadiusOffset).toFloat(), circleBackgroundPaint)
        super.onDraw(canvas)
        canvas.drawCircle(xOffset.toFloat(), yOffset.toFloat(), xOffset - borderPaint.strokeWidth, borderPaint)
    }
}
