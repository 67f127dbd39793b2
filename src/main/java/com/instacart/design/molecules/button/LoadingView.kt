/*
 * Draws three dots in a centred horizontal row and loops an alpha wave across them. init reads the
 * sizing attribute, builds the dot views, then chains three 300 ms phases into one AnimatorSet
 * whose listener restarts it after each end that was not a cancel. Attaching or becoming visible
 * starts the loop; detaching or hiding cancels it. The dots have no background until
 * setBubbleColor runs, so before then the animators have nothing to fade.
 */
package com.instacart.design.molecules.button

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.instacart.design.R
import kotlin.math.roundToInt

internal class LoadingView: LinearLayout {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private lateinit var bubble1: View
    private lateinit var bubble2: View
    private lateinit var bubble3: View
    lateinit var animation: AnimatorSet
    private var sizing: Sizing = Sizing.Standard
    private var bubbleColor: Int? = null

    enum class Sizing {
        Standard, Small
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL

        val arr = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0)
        // Styleable index 0 picks the size: a value of 0 selects Standard and any other value
        // selects Small; with no attribute set, the default of 0 gives Standard.
        sizing = if (arr.getInt(0, 0) == 0) Sizing.Standard else Sizing.Small
        arr.recycle()

        // Gap between dots in pixels, e.g. Standard at density 2.0 gives 16 px; the first dot gets
        // no left margin.
        val margin = when (sizing) {
            Sizing.Standard -> (8f * context.resources.displayMetrics.density).roundToInt()
            Sizing.Small -> (3f * context.resources.displayMetrics.density).roundToInt()
        }
        bubble1 = bubbleView(0)
        bubble2 = bubbleView(margin)
        bubble3 = bubbleView(margin)


        animation = AnimatorSet().apply {
            val phase1 = firstPhase()
            val phase2 = secondPhase()
            val phase3 = thirdPhase()
            // The brightest dot moves one step per phase, from 1 to 2 to 3 and back to 1, with
            // alpha between 127 and 255, so one cycle lasts 900 ms.
            playSequentially(phase1, phase2, phase3)

            // The flag tells an end caused by cancel apart from a natural end, so cancel stops the
            // loop instead of letting onAnimationEnd restart it.
            addListener(object : Animator.AnimatorListener {
                var cancelled = false
                override fun onAnimationStart(animation: Animator) {
                    cancelled = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) {
                        start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }

    private fun firstPhase() : AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                alphaAnimator(bubble1, 255, 127),
                alphaAnimator(bubble2, 127, 255),
                alphaAnimator(bubble3, 127, 127))
            duration = 300
        }
    }

    private fun secondPhase() : AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                alphaAnimator(bubble1, 127, 127),
                alphaAnimator(bubble2, 255, 127),
                alphaAnimator(bubble3, 127, 255))
            duration = 300
        }
    }

    private fun thirdPhase() : AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                alphaAnimator(bubble1, 127, 255),
                alphaAnimator(bubble2, 127, 127),
                alphaAnimator(bubble3, 255, 127))
            duration = 300
        }
    }

    /**
     * Writes the animated value to the view's background alpha; a view without a background is
     * skipped by the safe call.
     */
    private fun alphaAnimator(view: View, from: Int, to: Int) : ValueAnimator {
        return ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { valueAnimator ->
                view.background?.alpha = valueAnimator.animatedValue as Int
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animation.start()
    }

    override fun onDetachedFromWindow() {
        animation.cancel()
        super.onDetachedFromWindow()
    }

    fun setBubbleColor(color: Int) {
        // Skips rebuilding the drawables when the colour is unchanged; the first call always sets
        // them.
        bubbleColor?.let { currentColor ->
            if (currentColor == color) {
                // stop duplication operation
                return
            }
        }
        bubbleColor = color
        // Each dot gets its own drawable so the phases can set their alphas independently.
        bubble1.background = bubbleDrawable(color)
        bubble2.background = bubbleDrawable(color)
        bubble3.background = bubbleDrawable(color)
    }

    private fun bubbleDrawable(bubbleColor: Int): Drawable {
        return ShapeDrawable(OvalShape()).apply {
            // SRC_IN fills the oval shape with the given colour.
            colorFilter = PorterDuffColorFilter(bubbleColor, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun bubbleView(leftMargin: Int): View {
        // Dot diameter, e.g. 12 dp in Standard is 24 px at density 2.0.
        val size = when (sizing) {
            Sizing.Standard -> (12f * context.resources.displayMetrics.density).roundToInt()
            Sizing.Small -> (6f * context.resources.displayMetrics.density).roundToInt()
        }
        return View(context).also { view ->
            addView(view, LayoutParams(size, size).apply {
                this.leftMargin = leftMargin
            })
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any state other than VISIBLE cancels the loop; becoming visible while attached starts it again.
        if (visibility == View.VISIBLE && isAttachedToWindow) {
            animation.start()
        } else {
            animation.cancel()
        }
    }
}
