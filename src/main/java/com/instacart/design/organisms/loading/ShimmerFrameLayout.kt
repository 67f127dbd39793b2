/*
 * Sweeps an animated diagonal highlight over whatever the children draw. onSizeChanged builds a
 * horizontal gradient across the width. onAttachedToWindow starts an endless two-second animator
 * whose progress drives dispatchDraw, and onDetachedFromWindow cancels it. Each frame the gradient
 * is rotated 20 degrees about the centre, slid by progress, and painted with SRC_IN, so it only
 * tints pixels the children already drew. No overlay appears until both a size change and an
 * attach have happened.
 */
package com.instacart.design.organisms.loading

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.instacart.client.starmarket.R
import com.instacart.design.animation.AnimatorListener

import kotlin.math.tan

open class ShimmerFrameLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttrs: Int) : super(context, attributeSet, defStyleAttrs) {
        initView()
    }

    @ColorInt
    private val baseColor = ContextCompat.getColor(context, R.color.ds__loading_base)

    @ColorInt
    private val activeColor = ContextCompat.getColor(context, R.color.ds__loading_active)

    private val paint = Paint()
    private val paintMatrix = Matrix()
    private val drawingRect = Rect()
    private var progress: Float = 0f

    private var animator: ValueAnimator? = null

    private fun initView() {
        // SRC_IN keeps the shimmer on the children's pixels; the view renders into its own hardware layer
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Skipped in the layout editor, before the first size change sets a shader, and while no
        // animator exists.
        if (!isInEditMode && paint.shader != null && animator != null) {
            getDrawingRect(drawingRect)
            val angle = 20.0
            val slope = tan(Math.toRadians(angle)).toFloat()
            // The sweep runs from -finalX to +finalX, where finalX is the width plus the slant's
            // run over the height. Example: width 300, height 100 and tan 20° ≈ 0.364 give finalX
            // ≈ 336, so progress 0 shifts by -336 and progress 0.5 by 0.
            val finalX = width + height * slope
            val localTranslate = -finalX + (finalX * 2) * progress
            paintMatrix.reset()
            paintMatrix.setRotate(20f, width / 2f, height / 2f)
            paintMatrix.postTranslate(localTranslate, 0f)
            paint.shader.setLocalMatrix(paintMatrix)
            canvas.drawRect(drawingRect, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A running animator is kept, so a repeated attach doesn't start a second one.
        if (animator?.isRunning != true) {
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.repeatCount = ValueAnimator.INFINITE
                this.duration = 2000
                this.addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                // Ending or cancelling clears the field and requests one more frame, which then
                // draws no overlay.
                this.addListener(object : AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        postInvalidateOnAnimation()
                        animator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        postInvalidateOnAnimation()
                        animator = null
                    }
                })
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Base ramps to active from 0.25 to the centre and back by 0.75, peaking at mid-width;
        // CLAMP keeps base color beyond the ends after translation.
        paint.shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                0f,
                intArrayOf(
                        baseColor,
                        activeColor,
                        activeColor,
                        baseColor
                ),
                floatArrayOf(0.25f, 0.4999f, 0.5001f, 0.75f),
                Shader.TileMode.CLAMP
        )
    }
}
