/*
 * Draws a horizontal step progress bar: a right-aligned label, then a row of circles joined by a
 * bar, with a tinted icon under each circle. The renderer copies the model into fields, measures
 * the label, sets the accessibility description and swaps the pulse animator, then invalidates.
 * onDraw reads only those fields. Steps up to and including the active one use the brand color and
 * the rest use the incomplete color. While animating, a fading ring grows around the active circle
 * on every frame.
 */
package com.instacart.client.pickupstatus.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import com.instacart.client.api.pickup.status.ICPickupStatusProgressBar
import com.instacart.client.core.ICContexts
import com.instacart.client.icon.ICIcon
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.design.internal.tint
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

internal class ICPickupStatusProgressBarView(context: Context, set: AttributeSet?) : View(context, set), RenderView<ICPickupStatusProgressBar> {
  private val textColorPrimary = ContextCompat.getColor(context, R.color.ic__text_primary)
  private val brandColor = SnacksUtils.getStyle(context).brandColor
  private val incompleteColor = ContextCompat.getColor(context, R.color.ic__progress_bar_incomplete_color)
  private var textHeight = 0f
  /**
   * The top edge of each icon sits one circle radius below the centre line, plus padding.
   */
  private val iconY = CIRCLE_RADIUS + ICON_PADDING
  private val rect = Rect()
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    textSize = context.resources.getDimension(R.dimen.ic__progress_bar_text_size)
    typeface = ICContexts.getFontCompat(context, R.font.ds_bold)
    textAlign = Paint.Align.RIGHT
  }
  private val animationPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = CIRCLE_STROKE_WIDTH
    color = brandColor
  }

  private var icons: List<IconResource?> = emptyList()
  private var activeIndex = 0
  private var label = ""
  /**
   * Setting a new animator cancels the old one, so only one keeps invalidating this view.
   */
  private var animator: ValueAnimator? = null
    set(value) {
      field?.cancel()
      field = value
    }

  override val render = Renderer.create<ICPickupStatusProgressBar> { model ->
    this.icons = model.icons.map { ICIcon.fromSnacks(it.name, true) }
    this.activeIndex = model.activeIndex
    this.label = model.label
    // The measured height sets the label baseline and shifts everything drawn below the label.
    paint.getTextBounds(label, 0, label.length, rect)
    textHeight = rect.height().toFloat()
    // This is null when no icon exists at the active index or that icon has no alt text.
    contentDescription = model.icons.getOrNull(model.activeIndex)
      ?.alt
      ?.let { context.getString(R.string.ic__progress_bar_content_description_prefix, it) }
    // Runs a two-second 0-to-1 loop forever. Each frame only requests a redraw, and onDraw reads
    // the fraction.
    animator = if (model.isAnimating) {
      ValueAnimator.ofFloat(0f, 1f).apply {
        duration = TimeUnit.SECONDS.toMillis(2)
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { invalidate() }
        start()
      }
    } else {
      null
    }
    invalidate()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Restarts an animator that a previous detach cancelled.
    animator?.let { if (!it.isStarted) it.start() }
  }

  override fun onDetachedFromWindow() {
    animator?.cancel()
    super.onDetachedFromWindow()
  }

  override fun getSuggestedMinimumHeight(): Int {
    return (textHeight + TEXT_PADDING + CIRCLE_RADIUS * 2 + ICON_SIZE_PX + ICON_PADDING).toInt()
  }

  override fun onDraw(canvas: Canvas) {
    val icons = icons
    val activeIndex = activeIndex
    val label = label
    val animator = animator
    val width = width.toFloat()
    val lastIndex = icons.lastIndex

    paint.color = textColorPrimary
    // With right alignment, x = width puts the label's right edge at the view's edge, and y =
    // textHeight is its baseline.
    canvas.drawText(label, width, textHeight, paint)
    // From here on, y = 0 is the circle centre line.
    canvas.translate(0f, textHeight + TEXT_PADDING + CIRCLE_RADIUS)

    fun drawLine(startIndex: Int, endIndex: Int, @ColorInt color: Int) {
      paint.color = color
      canvas.drawRect(
        getCircleX(width, icons, startIndex),
        -LINE_HALF_WIDTH,
        getCircleX(width, icons, endIndex),
        LINE_HALF_WIDTH,
        paint
      )
    }

    // The bar is brand-colored from the first circle to the active one and incomplete-colored from
    // there to the last.
    drawLine(0, activeIndex, brandColor)
    drawLine(activeIndex, lastIndex, incompleteColor)

    icons.forEachIndexed { index, icon ->
      val offset: Float = index.toFloat() / lastIndex * width + when (index) {
        0 -> 0f
        lastIndex -> -ICON_SIZE_PX
        else -> -ICON_SIZE_PX / 2
      }
      val circleX = getCircleX(width, icons, index)
      paint.color = if (index <= activeIndex) brandColor else incompleteColor
      canvas.drawCircle(circleX, 0f, CIRCLE_RADIUS, paint)
      canvas.withTranslation(offset, iconY) {
        icon?.toDrawable(context, 24)
          ?.let { it.tint(paint.color).draw(canvas) }
      }

      if (index == activeIndex && animator != null) {
        val fraction = animator.animatedFraction
        // At fraction 0 the ring has alpha 200 and radius R - stroke. At 0.5 it has alpha 100 and
        // radius 2.25R - stroke, so it fades as it grows.
        animationPaint.alpha = ((1f - fraction) * 200).roundToInt()
        canvas.drawCircle(circleX, 0f, CIRCLE_RADIUS * 2.5f * fraction + (CIRCLE_RADIUS - CIRCLE_STROKE_WIDTH), animationPaint)
      }
    }
  }

  // The first and last circles are inset by their radius so they stay inside the view.
  private fun getCircleX(width: Float, icons: List<IconResource?>, index: Int): Float {
    // With 3 icons and width 300, index 0 gives R, index 1 gives 150, and index 2 gives 300 - R.
    return index.toFloat() / icons.lastIndex * width + when (index) {
      0 -> CIRCLE_RADIUS
      icons.lastIndex -> -CIRCLE_RADIUS
      else -> 0f
    }
  }

  companion object {
    private val CIRCLE_RADIUS = ICContexts.dpToPx(8)
    private val CIRCLE_STROKE_WIDTH = ICContexts.dpToPx(2)
    private val LINE_HALF_WIDTH = ICContexts.dpToPx(3)
    private val TEXT_PADDING = ICContexts.dpToPx(8)
    private val ICON_SIZE_PX = ICContexts.dpToPx(24)
    private val ICON_PADDING = ICContexts.dpToPx(8)
  }
}
