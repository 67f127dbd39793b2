/*
 * Draws an elevated oval thumb for a text switch; the paint color is chosen once from the enabled
 * state at construction, and setEnabled later resets the paint color, elevation and background
 * tint together.
 */
package com.instacart.client.storefront.header.servicetype

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.view.outlines.OvalOutlineProvider

/**
 * Oval, elevated thumb view whose elevation and colors follow its enabled state.
 */
class TextThumb(
    context: Context
) : View(context) {

  /**
   * These dimensions and colors are resolved from resources once, when the view is created.
   */
  val thumbElevation =
      context.resources.getDimension(R.dimen.ic__storefront_text_switch_thumb_elevation)

  @Px
  val thumbRadius = context.resources.getDimension(R.dimen.ic__storefront_text_switch_thumb_radius)

  @ColorInt
  val backgroundDisabledColor = ContextCompat.getColor(context, R.color.ds_switch_background_disabled)

  @ColorInt
  val thumbDisabledColor = ContextCompat.getColor(context, R.color.ds_button_disabled_background)

  @ColorInt
  val thumbEnabledColor = ContextCompat.getColor(context, R.color.ic__storefront_text_switch_thumb_base)

  /**
   * Later enabled-state changes recolor this paint through setEnabled.
   */
  val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = if (isEnabled) thumbEnabledColor else thumbDisabledColor
  }

  init {
    val thumb = this

    // A plain View skips onDraw by default, so drawing is turned on here; the oval outline clips
    // the drawn shape and shapes the elevation shadow.
    setWillNotDraw(false)
    thumb.elevation = thumbElevation
    thumb.outlineProvider = OvalOutlineProvider()
    thumb.clipToOutline = true
    thumb.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    thumb.isFocusable = false
  }

  override fun onDraw(canvas: Canvas) {
    // The corner radius equals thumbRadius, so at the measured size of thumbRadius by thumbRadius
    // the rectangle draws as a circle.
    canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), thumbRadius, thumbRadius, paint)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Requests a square with thumbRadius pixels on each side, which resolveSize may shrink or
    // replace to fit the parent's spec.
    setMeasuredDimension(
        resolveSize(thumbRadius.toInt(), widthMeasureSpec),
        resolveSize(thumbRadius.toInt(), heightMeasureSpec)
    )
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    elevation = if (enabled) thumbElevation else 0f
    // super.setEnabled has already run, so isEnabled holds the new value on this line.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(if (!isEnabled) backgroundDisabledColor else thumbEnabledColor))
    paint.color = if (isEnabled) thumbEnabledColor else thumbDisabledColor
  }
}
