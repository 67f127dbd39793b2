/*
 * Draws a hint string that moves between a larger expanded state and a smaller collapsed state,
 * with sizes, fonts, bounds and the drawing itself supplied by the DrawDelegate. This class owns
 * the scale, paint colour and running animator, and writes the current draw position into
 * drawer.currentDrawX/Y, which draw() relies on. expand() and collapse() animate scale, position
 * and colour together. onLayout refreshes both bound sets and snaps to the current state's bounds
 * unless an animation is running. The isEnabled setter swaps in the disabled colour.
 */
package com.instacart.design.inputs.internal

import android.animation.Animator
import android.animation.ValueAnimator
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
import com.instacart.design.animation.ColorEvaluator
import com.instacart.design.inputs.internal.drawers.DrawDelegate
import com.instacart.design.internal.areSystemAnimationsEnabled

import kotlin.properties.Delegates

internal class ScaledTextDrawer(val view: View, val drawer: DrawDelegate) : HintDrawer {
    private val context = view.context

    private val scaleInitial = 1f
    /**
     * Scale factor for the collapsed text, relative to the expanded size; for example, sizes of 12
     * and 16 give 0.75.
     */
    private val scaleCollapsed = drawer.hintTextSizeCollapsed / drawer.hintTextSize

    private var scale = 1f

    private val expandedColor = ContextCompat.getColor(context, R.color.ds_input_hint)
    private val collapsedColor = ContextCompat.getColor(context, R.color.ds_input_hint_collapsed)
    private val disabledColor = ContextCompat.getColor(context, R.color.ds_input_hint_disabled)

    /**
     * These helpers return the disabled colour while disabled, and animation frames call them
     * every tick, so a change to isEnabled during an animation affects its colours at once.
     */
    private fun collapsedColor(): Int {
        return if (isEnabled) collapsedColor else disabledColor
    }

    private fun expandedColor(): Int {
        return if (isEnabled) expandedColor else disabledColor
    }

    var isExpanded = true

    /**
     * The paint starts in the expanded look, matching the initial isExpanded = true; the font is
     * skipped in the layout editor.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
        color = expandedColor
        textAlign = drawer.textAlign
        textSize = drawer.hintTextSize

        if (!view.isInEditMode) {
            ResourcesCompat.getFont(context, drawer.expandedFontRes)?.let {
                typeface = it
            }
        }
    }

    private fun setFont(paint: TextPaint, fontRes: Int) {
        ResourcesCompat.getFont(context, fontRes)?.let {
            paint.typeface = it
        }
    }

    override var hint: String by Delegates.observable("") { _, old, new ->
        if (old != new) {
            view.invalidate()
        }
    }

    /**
     * The field is assigned before clearAnimations(), so the animator's final frame already picks
     * colours through the disabled-aware helpers. When re-enabled mid-animation, the colour is
     * left to the animator's next frame.
     */
    override var isEnabled = true
        set(value) {
            val old = field
            field = value
            if (old != value) {
                if (!value) {
                    clearAnimations()
                    
                    textPaint.color = disabledColor
                    view.invalidate()
                } else {
                    if (animator?.isRunning != true) {
                        textPaint.color = if (isExpanded) {
                            expandedColor
                        } else {
                            collapsedColor
                        }
                        view.invalidate()
                    }
                }
            }
        }

    private val animationDurationMs = context.resources.getInteger(R.integer.ds_input_hint_animation_duration).toLong()

    private var expandedBounds = PointF()
    private var collapsedBounds = PointF()

    /**
     * The update call sits left of &&, so both bound sets are refreshed on every layout; only the
     * current state's change triggers a snap.
     */
    override fun onLayout(editText: TextView) {
        if (drawer.updateCollapsedBounds(collapsedBounds, editText) && !isExpanded) {
            // No snap while animating: the update listeners read collapsedBounds and
            // expandedBounds on every frame, so the new bounds are picked up anyway.
            if (animator?.isRunning == true && view.areSystemAnimationsEnabled()) {
                
            } else {
                setFont(textPaint, drawer.collapsedFontRes)
                scale = scaleCollapsed
                drawer.currentDrawX = collapsedBounds.x
                drawer.currentDrawY = collapsedBounds.y
                textPaint.color = collapsedColor()
                view.invalidate()
            }
        }

        if (drawer.updateExpandedBounds(expandedBounds, editText) && isExpanded) {
            if (animator?.isRunning == true && view.areSystemAnimationsEnabled()) {
                
            } else {
                setFont(textPaint, drawer.expandedFontRes)
                scale = scaleInitial
                drawer.currentDrawX = expandedBounds.x
                drawer.currentDrawY = expandedBounds.y
                textPaint.color = expandedColor()
                view.invalidate()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        drawer.drawText(hint, canvas, scale, textPaint)
    }

    private var animator: Animator? = null

    override fun clearAnimations() {
        // end() jumps the animator to its final values and runs the listener once more, so the
        // text lands in its target state rather than stopping midway.
        animator?.end()
        animator = null
    }

    override fun expand() {
        if (isExpanded) {
            return
        }
        isExpanded = true

        // The new animation always starts from fully collapsed values, even if a cancelled
        // collapse had only partly run.
        animator?.cancel()
        // The font switches at the start of the animation; only scale, position and colour are
        // interpolated.
        setFont(textPaint, drawer.expandedFontRes)

        animator = ValueAnimator.ofFloat(scaleCollapsed, scaleInitial).apply {
            duration = animationDurationMs
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener { animator ->
                scale = animator.animatedValue as Float
                // Position uses animatedFraction, which has already passed through the
                // interpolator, so it stays in step with the scale taken from animatedValue.
                drawer.currentDrawX = lerp(collapsedBounds.x, expandedBounds.x, this.animatedFraction)
                drawer.currentDrawY = lerp(collapsedBounds.y, expandedBounds.y, this.animatedFraction)
                textPaint.color = ColorEvaluator.evaluate(this.animatedFraction, collapsedColor(), expandedColor())
                view.invalidate()
            }
        }
        animator?.start()
    }

    private fun lerp(a: Float, b: Float, t: Float): Float {
        // Linear interpolation, for example a = 10, b = 30, t = 0.25 gives 15.
        return a + t * (b - a)
    }

    override fun collapse() {
        
        // This guard keeps repeated collapse calls from restarting the animation.
        if (!isExpanded) {
            return
        }
        isExpanded = false
        animator?.cancel()
        setFont(textPaint, drawer.collapsedFontRes)

        animator = ValueAnimator.ofFloat(scaleInitial, scaleCollapsed).apply {
            duration = animationDurationMs
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener { animator ->
                scale = animator.animatedValue as Float
                drawer.currentDrawX = lerp(expandedBounds.x, collapsedBounds.x, this.animatedFraction)
                drawer.currentDrawY = lerp(expandedBounds.y, collapsedBounds.y, this.animatedFraction)
                textPaint.color = ColorEvaluator.evaluate(this.animatedFraction, expandedColor(), collapsedColor())
                view.invalidate()
            }
        }
        animator?.start()
    }
}
