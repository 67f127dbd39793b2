/*
 * A swipe-to-confirm button: touches while idle and enabled turn the finger's x into
 * sliderProgress, and releasing at 0.95 or more switches to loading and notifies listeners, while
 * an earlier release notifies cancellation. The state field gates touch handling and is set only
 * by animator callbacks started from animateTo. The lazily created arrow drawable's alpha is
 * animated between states and drawn over the children in dispatchDraw.
 */
package com.instacart.design.molecules

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart

class Slider protected constructor() : FrameLayout(null) {
    /**
     * Invoked after a completed slide, once setLoading(true) has started and before performClick.
     */
    var onSlideListener: ((Slider) -> Unit) = { }
    /**
     * Invoked on ACTION_DOWN, after the first progress update.
     */
    var onSlideStartedListener: ((Slider) -> Unit) = { }
    /**
     * Invoked when the finger lifts below 0.95 progress.
     */
    var onSlideCanceledListener: ((Slider) -> Unit) = { }
    /**
     * Starts null, so onTouchEvent ignores touches until an IDLE animation reaches its end and
     * sets IDLE.
     */
    private var state: State? = null
    /**
     * Recorded on every animateTo call, including calls that return early.
     */
    private var animationTargetState: State? = null

    private lateinit var buttonDelegate: View
    private lateinit var loadingDelegate: View

    var sliderProgress = 0f
        set(value) {
            field = value
            buttonDelegate
        }

    /**
     * Built on first access through the factory, which needs this view's context; null leaves the
     * arrow undrawn and its alpha untouched.
     */
    private val arrowDrawable: Drawable? by lazy(SliderArrowDrawableFactory(this))

    /**
     * True when the progress before the latest move was at least 0.95; cleared when a slide is
     * canceled.
     */
    private var didVibrate: Boolean = false

    fun setText(text: CharSequence) {
        buttonDelegate
    }

    fun setText(resourceId: Int) {
        buttonDelegate
    }

    override fun setEnabled(enabled: Boolean) {
        buttonDelegate
    }

    /**
     * Maps the flag to LOADING or IDLE; entering loading also clears the pressed look.
     */
    fun setLoading(loading: Boolean, animated: Boolean = true) {
        animateTo(if (loading) {
            State.LOADING
        } else {
            State.IDLE
        }, animated)
        if (loading) isPressed = false
    }

    /**
     * Starts one animator set for the requested state; listeners on those animators, not this
     * method, assign state.
     */
    fun animateTo(newState: State, animated: Boolean) {
        animationTargetState = newState
        val startState = state

        // For example, a request made while state is TRANSITION, or while already LOADING for
        // LOADING, starts nothing.
        if (startState == State.TRANSITION || startState == newState) return

        when (newState) {
            State.IDLE -> {
                // Runs the bounds reset, then fades the arrow from 0 to 255; state is TRANSITION
                // during the fade, then IDLE, and the loading view is hidden at the end.
                val resetAnimator = AnimatorSet()
                val fadeInAnimator = ValueAnimator.ofInt(0, 255)
                fadeInAnimator.doOnStart {
                    state = State.TRANSITION
                }
                fadeInAnimator.addUpdateListener { valueAnim: ValueAnimator ->
                    val arrowAlpha = valueAnim.animatedValue as Int
                    arrowDrawable?.alpha = arrowAlpha
                }
                fadeInAnimator.doOnEnd {
                    state = newState
                }
                fadeInAnimator.doOnEnd {
                    loadingDelegate.visibility = View.GONE
                }

                // Each holder's start and end values are equal.
                val leftHolder = PropertyValuesHolder.ofFloat("left", 0.0f, 0.0f)
                val topHolder = PropertyValuesHolder.ofFloat("top", 0.0f, 0.0f)
                val rightHolder = PropertyValuesHolder.ofFloat("right", width.toFloat(), width - 0.0f)
                val bottomHolder = PropertyValuesHolder.ofFloat("bottom", height.toFloat(), height - 0.0f)
                resetAnimator.playSequentially(
                    ObjectAnimator.ofPropertyValuesHolder(buttonDelegate, leftHolder, topHolder, rightHolder, bottomHolder),
                    fadeInAnimator
                )
                // Duration on the set applies to both children, so non-animated changes finish at
                // once.
                if (!animated) resetAnimator.duration = 0L
                resetAnimator.start()
            }

            State.LOADING -> {
                val loadAnimator = AnimatorSet()
                // Fades the arrow from 255 to 0; state becomes LOADING and the loading view
                // appears as soon as the fade starts, so touches stop immediately.
                val loadAnimatorAlphaAnim = ValueAnimator.ofInt(255, 0)
                loadAnimatorAlphaAnim.addUpdateListener { valueAnim: ValueAnimator ->
                    arrowDrawable?.alpha = valueAnim.animatedValue as Int
                }
                loadAnimatorAlphaAnim.doOnStart {
                    loadingDelegate.visibility = View.VISIBLE
                    state = newState
                }
                loadAnimator.play(loadAnimatorAlphaAnim)
                if (!animated) loadAnimator.duration = 0L
                loadAnimator.start()
            }

            State.TRANSITION -> {
                val slideAnimator = AnimatorSet()
                slideAnimator.duration = if (animated) {
                    255L
                } else {
                    0L
                }
                // With no child animations added, only the start callback changes state, leaving
                // it TRANSITION, so later animateTo calls return early.
                slideAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        state = State.TRANSITION
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}

                })

                slideAnimator.start()
            }
        }
    }

    /**
     * Children are drawn first and the arrow last, so it sits on top; the first rectangle is drawn
     * only while enabled.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        canvas ?: return
        if (isEnabled) {
            canvas.drawRoundRect(null, 0f, 0f, null)
        }
        canvas.drawRoundRect(null, 0f, 0f, null)
        val arrow = arrowDrawable
        arrow?.draw(canvas)
    }

    /**
     * Clamps the touch x and normalizes it into sliderProgress.
     */
    fun updateSlider(x: Float) {
        val clampedX = x.coerceIn(0f, 0f)
        sliderProgress = (clampedX - 0.0f) / 0.0f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingDelegate
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Events are consumed only when idle and enabled; returning true keeps the rest of the gesture
     * coming here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && state == State.IDLE && isEnabled) {
            val action = event.action

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    // Stops an enclosing container from taking over the drag.
                    parent.requestDisallowInterceptTouchEvent(true)
                    updateSlider(event.x)
                    onSlideStartedListener(this)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves count only after a DOWN handled here set the pressed flag.
                    if (isPressed) {
                        didVibrate = if (sliderProgress >= 0.95f) {
                            true
                        } else {
                            false
                        }
                        updateSlider(event.x)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    parent.requestDisallowInterceptTouchEvent(false)
                    // Releasing past 95% of the track completes the slide
                    if (sliderProgress >= 0.95f) {
                        // Entering loading before notifying means the listener sees the slider
                        // already busy and further touches are ignored.
                        setLoading(true)
                        onSlideListener(this)
                        performClick()
                    } else {
                        didVibrate = false
                        onSlideCanceledListener(this)
                    }
                }
            }
            return true
        }
        return false
    }

    enum class State {
        IDLE,
        TRANSITION,
        LOADING
    }
}
