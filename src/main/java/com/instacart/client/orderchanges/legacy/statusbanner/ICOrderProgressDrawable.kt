/*
 * Draws a three-dot progress indicator and moves its highlight on a timer. The init block builds a
 * ValueAnimator whose update listener stores the current step in activeCircle and invalidates the
 * drawable. draw then reads that step to color each dot. start and stop, from Animatable, switch
 * the animator on and off, and _isRunning keeps repeated start calls from restarting the cycle.
 */
package com.instacart.client.orderchanges.legacy.statusbanner

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils
import kotlin.properties.Delegates

// Three dots drawn in a row; the animator steps the highlighted dot, the fourth step leaves none highlighted
class ICOrderProgressDrawable(private val context: Context) : Drawable(), Animatable {
    /**
     * Sizes are converted from dp to pixels once, so dot centers land at 8, 16 and 24 dp from the
     * left edge (sideGap 5 plus radius 3, then steps of 2×3 + 2 = 8).
     */
    private val circleRadius: Float = SnacksUtils.dpToPx(3f, context)
    private val gapSize: Float = SnacksUtils.dpToPx(2f, context)
    private val sideGap: Float = SnacksUtils.dpToPx(5f, context)

    private val circleColor: Int = ContextCompat.getColor(context, R.color.ic__order_changes_progress)
    private val circleColorActive: Int = ContextCompat.getColor(context, R.color.ic__order_changes_progress_active)

    /**
     * Alpha is kept separately because setting paint.color also replaces the paint's alpha, so it
     * has to be reapplied after every color change.
     */
    private var _alpha = 255
    private val paint: Paint = Paint()
    private var _isRunning: Boolean = false
    private val animator: ValueAnimator

    /**
     * Touches the paint only when the color really changes, then restores the _alpha that the new
     * color overwrote. In one draw pass the color switches at most twice; for example, step 1 goes
     * plain, active, plain.
     */
    private var paintColor: Int by Delegates.observable(circleColor) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            paint.color = newValue
            paint.alpha = _alpha
        }
    }

    /**
     * Values 0 to 2 pick the highlighted dot; 3 matches no dot, so for a quarter of each second
     * all the dots are plain.
     */
    var activeCircle: Int = 0

    init {
        paint.color = circleColor
        paint.isAntiAlias = true

        // Four integer steps over 1000 ms with a linear interpolator give each step about 250 ms,
        // repeating until stop is called.
        animator = ValueAnimator.ofInt(0, 1, 2, 3).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                activeCircle = it.animatedValue as Int
                invalidateSelf()
            }
        }
    }

    override fun getIntrinsicWidth(): Int {
        return SnacksUtils.dpToPx(32, context)
    }

    override fun getIntrinsicHeight(): Int {
        return SnacksUtils.dpToPx(32, context)
    }

    override fun draw(canvas: Canvas) {
        // Dots are centered vertically in the bounds, but their horizontal positions are fixed
        // offsets that don't scale with the bounds' width.
        val centerY = bounds.height() / 2f
        var centerX = sideGap + circleRadius
        paintColor = if (activeCircle == 0) circleColorActive else circleColor
        canvas.drawCircle(centerX, centerY, circleRadius, paint)

        centerX += circleRadius * 2f + gapSize
        paintColor = if (activeCircle == 1) circleColorActive else circleColor
        canvas.drawCircle(centerX, centerY, circleRadius, paint)

        centerX += circleRadius * 2f + gapSize
        paintColor = if (activeCircle == 2) circleColorActive else circleColor
        canvas.drawCircle(centerX, centerY, circleRadius, paint)
    }

    override fun isRunning(): Boolean {
        return _isRunning
    }

    override fun setAlpha(alpha: Int) {
        _alpha = alpha
        paint.alpha = alpha
    }

    override fun getAlpha(): Int {
        return _alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        ICLog.e("not implemented")
    }

    override fun getOpacity(): Int {
        // Always translucent, since the area around the dots is never painted.
        return PixelFormat.TRANSLUCENT
    }

    override fun start() {
        // The guard is needed because calling ValueAnimator.start on a running animator starts it
        // over from step 0.
        if (_isRunning) return
        _isRunning = true
        animator.start()
    }

    override fun stop() {
        // The flag is cleared even when not running, so the next start call always gets through.
        _isRunning = false
        animator.end()
    }
}
