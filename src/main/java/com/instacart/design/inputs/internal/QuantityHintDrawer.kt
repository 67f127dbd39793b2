/*
 * Draws a right-aligned, vertically centred hint at the right edge of a text field and shows or
 * hides it by fading alpha rather than moving it. onLayout stores the anchor point in
 * expandedBounds. expand and collapse run an alpha animator whose frames copy that anchor into
 * currentDrawX/currentDrawY and invalidate the view. draw then paints the hint there with
 * textPaint. The hint and isEnabled properties share one delegate that invalidates the view on
 * change. isExpanded, animator and textPaint's colour and alpha are state shared by all these
 * paths.
 */
package com.instacart.design.inputs.internal

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.instacart.client.starmarket.R
import com.instacart.design.internal.areSystemAnimationsEnabled
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class QuantityHintDrawer(val view: View) : HintDrawer {
  private val context: Context = view.context

  private val expandedColor = ContextCompat.getColor(context, R.color.ds_input_hint)
  private val disabledColor = ContextCompat.getColor(context, R.color.ds_input_hint_disabled)
  private val animationDurationMs = context.resources.getInteger(R.integer.ds_input_hint_animation_duration).toLong()
  private val hintTopOffsetExpanded = context.resources.getDimension(R.dimen.ds_input_offset_quantity_expanded)

  private var animator: Animator? = null
  private var currentDrawX: Float = 0f
  private var currentDrawY: Float = 0f
  override var hint: String by QuantityOffsetOnInvalidateDelegate("")
  override var isEnabled: Boolean by QuantityOffsetOnInvalidateDelegate(true)
  /**
   * Starts true, so the first layout places the hint and only a later collapse hides it; expand
   * and collapse return early when already in that state.
   */
  private var isExpanded = true

  private var expandedBounds: PointF = PointF()

  private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
    color = expandedColor
    textAlign = Paint.Align.RIGHT
    textSize = context.resources.getDimension(R.dimen.ds_digit_input_hint_text_size)

    if (!view.isInEditMode) {
      ResourcesCompat.getFont(context, R.font.ds_bold)?.let {
        typeface = it
      }
    }
  }

  override fun onLayout(editText: TextView) {
    var originalBoundsRef = expandedBounds
    val newEndX = editText.right.toFloat()
    // Midpoint of the field plus a resource offset; e.g. top 10, bottom 50, offset 4 gives y = (10
    // + 50) / 2 + 4 = 34.
    val newY = (editText.top.toFloat() + editText.bottom) / 2f + hintTopOffsetExpanded
    val expandedBoundsChanged = originalBoundsRef.x != newEndX || originalBoundsRef.y != newY

    originalBoundsRef.x = newEndX
    originalBoundsRef.y = newY

    // Snaps the draw position only while expanded and when no running animator will copy it on its
    // next frame, or when system animations are off.
    if (expandedBoundsChanged && isExpanded && (animator?.isRunning != true || !view.areSystemAnimationsEnabled())) {
      currentDrawX = expandedBounds.x
      currentDrawY = expandedBounds.y
      view.invalidate()
    }
  }

  override fun clearAnimations() {
    // end() jumps a running animator to its final value, so alpha settles at 255 or 0 before the
    // reference is dropped.
    animator?.end()
    animator = null
  }

  override fun expand() {
    if (isExpanded) {
      return
    }
    isExpanded = true
    // Cancelling first leaves one animator writing alpha; the new one restarts from its own start
    // value, not from where the old one stopped.
    animator?.cancel()
    animator = ValueAnimator.ofInt(0, 255).apply {
      duration = animationDurationMs
      interpolator = FastOutSlowInInterpolator()
      addUpdateListener { animation ->
        val alpha = animation.animatedValue as Int
        currentDrawX = expandedBounds.x
        currentDrawY = expandedBounds.y
        textPaint.alpha = alpha
        view.invalidate()
      }
      start()
    }
  }

  override fun collapse() {
    if (!isExpanded) {
      return
    }
    isExpanded = false
    animator?.cancel()
    animator = ValueAnimator.ofInt(255, 0).apply {
      duration = animationDurationMs
      interpolator = FastOutSlowInInterpolator()

      addUpdateListener { animation ->
        val alpha = animation.animatedValue as Int
        currentDrawX = expandedBounds.x
        currentDrawY = expandedBounds.y
        textPaint.alpha = alpha
        view.invalidate()
      }
      start()
    }
  }

  override fun draw(canvas: Canvas) {
    // An empty hint draws nothing, whatever the position or alpha.
    if (hint.isEmpty()) {
      return
    }
    val checkpoint = canvas.save()
    canvas.drawText(hint, currentDrawX, currentDrawY, textPaint)
    canvas.restoreToCount(checkpoint)
  }

  // Invalidates the view on change; the enabled flag also switches the text color.
  private inner class QuantityOffsetOnInvalidateDelegate<T>(initialValue: T) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
      // One delegate class serves both properties, so it branches on the property name.
      if (property.name == "isEnabled") {
        if (!(newValue as Boolean)) {
          clearAnimations()
          textPaint.color = disabledColor
          // Setting the paint colour also resets its alpha, so a collapsed hint is forced back to
          // 0 to stay hidden.
          if (!isExpanded) textPaint.alpha = 0
          view.invalidate()
        } else if (animator?.isRunning != true) {
          textPaint.color = expandedColor
          if (!isExpanded) textPaint.alpha = 0
          view.invalidate()
        }
      } else {
        view.invalidate()
      }
    }

    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
      // Returning false skips both the assignment and afterChange, so setting an equal value
      // causes no invalidation.
      return oldValue != newValue
    }
  }
}
