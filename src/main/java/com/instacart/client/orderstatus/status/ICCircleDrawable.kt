/*
 * Draws a filled, anti-aliased circle in one fixed color. Its intrinsic width and height are both
 * twice the radius, so views that size it by intrinsic bounds reserve exactly the circle's box.
 */
package com.instacart.client.orderstatus.status

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.instacart.client.logging.ICLog

class ICCircleDrawable(@ColorInt color: Int, val radius: Int) : Drawable() {
    var _alpha: Int = 255
    val paint = Paint().apply {
        isAntiAlias = true
        setColor(color)
    }

    override fun draw(canvas: Canvas) {
        val r = radius.toFloat()
        // The centre at (r, r) with radius r fills the box from 0 to 2r on each axis, starting at
        // the canvas origin; a radius of 3 gives a 6 by 6 area.
        canvas.drawCircle(r, r, r, paint)
    }

    override fun getAlpha(): Int {
        return _alpha
    }

    override fun getIntrinsicHeight(): Int {
        return radius * 2
    }

    override fun getIntrinsicWidth(): Int {
        return radius * 2
    }

    /**
     * Always translucent, since the corners of the box around the circle are never painted.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        this._alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ICLog.e("not implemented")
    }
}
