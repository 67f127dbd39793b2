/*
 * Draws a radio as a stroked ring with a filled center point whose radius scales with progress,
 * from 0 (no point) to 1 (full point). setChecked animates color and progress together with one
 * ValueAnimator, and it resumes from the current progress so an interrupted change carries on.
 * setCheckedNoAnimation jumps straight to the end state. The animator's update listener writes
 * currentColor and progress and then invalidates, and draw reads those two fields. resolveColor
 * chooses the disabled, on or base color, and the checked state also feeds the drawable state,
 * accessibility info and an optional change listener.
 */
package com.instacart.design.selectors

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.animation.ColorEvaluator
import com.instacart.design.config.IDSConfig
import com.instacart.design.selectors.internal.SelectorsUtils
import com.instacart.design.view.setAccessibilityNodeInfo

/** Renders a radio button */
class RadioView(context: Context) : View(context), Checkable {

  // -- String id for this radio, separate from the integer view id
  var id: String? = null

  private var stateChangeListener: ((Boolean) -> Unit)? = null
  private var checked: Boolean = false
  /**
   * Drawing scales the point radius by this value, so 0.5 draws the point at half of pointRadius.
   */
  private var progress = 0.0f

  private val circleRadius = context.resources.getDimensionPixelSize(R.dimen.ds_radio_radius)
  private val circleDiameter = circleRadius * 2
  private val pointRadius = context.resources.getDimensionPixelSize(R.dimen.ds_radio_point_radius)
  private val animationDurationMs = context.resources.getInteger(R.integer.ds_medium_animation_duration).toLong()
  /**
   * The floor on animation length, so a change that has almost finished still gets a visible
   * animation.
   */
  private val minAnimationDurationMs = context.resources.getInteger(R.integer.ds_min_animation_duration).toLong()

  // Colors
  private val disabledColor = ContextCompat.getColor(context, R.color.ds_radio_disabled)
  private val baseColor = ContextCompat.getColor(context, R.color.ds_radio_base)
  /**
   * The brand override from IDSConfig takes priority over the resource color.
   */
  private val onColor = IDSConfig.brandPrimaryColorOverride ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)
  /**
   * Shared between draw and the animator listener, and both paints take this color before each
   * draw.
   */
  private var currentColor = baseColor
  private var animator: Animator? = null

  private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = currentColor
    style = Paint.Style.STROKE
    strokeWidth = context.resources.getDimension(R.dimen.ds_radio_stroke)
  }

  private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = onColor
  }

  init {
    val a = context.obtainStyledAttributes(
        null,
        styleable.RadioView,
        0,
        0
    )

    // read attributes and apply them (index 1: checked, index 0: enabled)
    checked = a.getBoolean(1, false)
    // This goes through the overridden setEnabled, which returns early when the value is unchanged
    // and otherwise recomputes currentColor.
    isEnabled = a.getBoolean(0, true)

    // The TypedArray must be recycled once its values are read.
    a.recycle()

    setAccessibilityNodeInfo { _, info ->
      info.isCheckable = true
      // This reads checked each time accessibility asks, so it stays current without being
      // re-registered.
      info.isChecked = checked
    }
  }

  override fun clearAnimation() {
    super.clearAnimation()
    // end() moves the animator to its final value, so the update listener leaves the final color
    // and progress in place.
    animator?.end()
    animator = null
  }

  override fun draw(canvas: Canvas) {
    val centerX = (paddingLeft + circleRadius).toFloat()
    val centerY = (paddingTop + circleRadius).toFloat()

    circlePaint.color = currentColor
    pointPaint.color = currentColor
    canvas.drawCircle(centerX, centerY, circleRadius.toFloat(), circlePaint)

    if (progress > 0f) {
      canvas.drawCircle(centerX, centerY, pointRadius * progress, pointPaint)
    }

    super.draw(canvas)
  }

  override fun isChecked(): Boolean = checked

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // The extra slot leaves room to merge the checked state below.
    val states = super.onCreateDrawableState(extraSpace + 1)
    if (isChecked) {
      mergeDrawableStates(states, SelectorsUtils.CHECKED_STATE_SET)
    }
    return states
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // With radius 10 and padding 4 on each side, the desired size is 28 by 28, and resolveSize
    // then applies the parent's measure spec.
    val desiredWidth = paddingLeft + circleDiameter + paddingRight
    val desiredHeight = paddingTop + circleDiameter + paddingBottom

    val w = resolveSize(desiredWidth, widthMeasureSpec)
    val h = resolveSize(desiredHeight, heightMeasureSpec)
    setMeasuredDimension(w, h)
  }

  private fun resolveColor(): Int {
    return when {
      // A disabled radio takes the disabled color even when it is checked.
      !isEnabled -> disabledColor
      checked -> onColor
      else -> baseColor
    }
  }

  override fun setChecked(checked: Boolean) {
    // This is computed before the field is overwritten, so the listener fires only on a real
    // change.
    val changed = checked != this.checked
    this.checked = checked

    // animate progress change
    animator?.cancel()
    animator = if (checked) {
      if (progress != 1f) ValueAnimator.ofInt(currentColor, onColor).let {
        // Only the remaining part of the travel is timed: with progress 0.4 and 300 ms this gives
        // 180 ms, raised to the minimum if it is shorter.
        it.duration = ((1f - progress) * animationDurationMs).toLong().coerceAtLeast(minAnimationDurationMs)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
          // The animator starts partway, at the current progress; on older APIs it starts from
          // fraction 0.
          it.setCurrentFraction(progress)
        }
        it.interpolator = FastOutSlowInInterpolator()
        it.setEvaluator(ColorEvaluator)
        it.addUpdateListener { animation ->
          currentColor = animation.animatedValue as Int
          progress = animation.animatedFraction
          invalidate()
        }
        it
      } else null
    } else {
      if (progress != 0f) ValueAnimator.ofInt(currentColor, baseColor).let {
        it.duration = (progress * animationDurationMs).toLong().coerceAtLeast(minAnimationDurationMs)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
          // Unchecking runs the fraction forward from 1 - progress, so progress 0.7 starts at
          // fraction 0.3 and falls to 0 through the listener.
          it.setCurrentFraction(1.0f - progress)
        }
        it.interpolator = FastOutSlowInInterpolator()
        it.setEvaluator(ColorEvaluator)
        it.addUpdateListener { animation ->
          currentColor = animation.animatedValue as Int
          progress = 1.0f - animation.animatedFraction
          invalidate()
        }
        it
      } else null
    }

    // The animator is null when progress already sits at the target, so nothing starts.
    animator?.start()
    refreshDrawableState()
    if (changed) stateChangeListener?.invoke(checked)
  }

  fun setOnSelectedStateChanged(stateChangeListener: ((Boolean) -> Unit)?) {
    this.stateChangeListener = stateChangeListener
  }

  // Changes the checked state of the radio without animation
  fun setCheckedNoAnimation(checked: Boolean) {
    animator?.end()
    animator = null

    // Any running animation has already been ended before this check.
    if (checked == this.checked) return

    this.checked = checked
    // Progress snaps to its end value so draw shows either the full point or none.
    progress = if (checked) 1.0f else 0.0f
    currentColor = resolveColor()
    invalidate()
  }

  override fun setEnabled(enabled: Boolean) {
    if (enabled == isEnabled) return
    super.setEnabled(enabled)

    if (!enabled) {
      // cancel() leaves progress at the value it had reached.
      animator?.cancel()
      animator = null
    }

    currentColor = resolveColor()
  }

  override fun toggle() {
    // This routes through setChecked, so toggling animates and notifies the listener.
    isChecked = !isChecked
  }
}
