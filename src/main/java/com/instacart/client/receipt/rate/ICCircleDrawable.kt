/*
 * Draws a filled circle, with a border added only when the border paint has a positive stroke
 * width. The circle is inset by half of outerPadding and sized from the bounds width. Callers
 * style fillPaint and borderPaint directly, and alpha and color filter changes go to both paints.
 */
package com.instacart.client.receipt.rate

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

internal class ICCircleDrawable : Drawable() {
  var outerPadding: Int = 0

  internal val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  internal val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }

  init {
    with(borderPaint) {
      style = Paint.Style.STROKE
      // Zero stroke width leaves the border off until a caller sets a positive width.
      strokeWidth = 0f
    }
  }

  override fun draw(canvas: Canvas) {
    canvas.save()
    canvas.translate(outerPadding / 2f, outerPadding / 2f)
    val bounds = bounds
    // Only width is used, so bounds are assumed square: width 100 and padding 20 give radius 40,
    // centered at (50, 50) after the translate.
    val radius = (bounds.width() - outerPadding) / 2f
    canvas.drawCircle(radius, radius, radius, fillPaint)
    // This check is needed because a Paint with zero stroke width still draws a one-pixel
    // hairline.
    if (borderPaint.strokeWidth > 0) {
      canvas.drawCircle(radius, radius, radius, borderPaint)
    }
    canvas.restore()
  }

  override fun setAlpha(alpha: Int) {
    borderPaint.alpha = alpha
    fillPaint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    borderPaint.colorFilter = colorFilter
    fillPaint.colorFilter = colorFilter
  }

  /**
   * Always translucent, since the corners around the circle and any padding stay uncovered.
   */
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
