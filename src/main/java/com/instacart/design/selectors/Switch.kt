/*
 * A toggle switch that paints a rounded rail itself and hosts a SwitchThumb child, with one
 * progress value from 0 (off) to 1 (on) driving the thumb's translation, the thumb's own progress
 * and the rail color. Touches near the thumb step through TouchMode: a drag writes progress
 * directly, and release picks the final state from fling velocity or the halfway point. setChecked
 * then animates progress to its end value, while setCheckedNoAnimation jumps there. Right-to-left
 * layouts mirror progress in resolveProgress and in the drag and fling math, and draw moves the
 * ripple background to follow the thumb.
 */
package com.instacart.design.selectors

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.instacart.client.starmarket.R
import com.instacart.design.R.styleable
import com.instacart.design.animation.ColorEvaluator
import com.instacart.design.config.IDSConfig
import com.instacart.design.selectors.internal.SelectorsUtils
import com.instacart.design.selectors.internal.SwitchThumb
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.design.view.ViewUtils
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Switch button (also known as a "Toggle switch")
 */
class Switch @JvmOverloads constructor(
    context: Context
) : ViewGroup(context), Checkable {

    /**
     * Touch state machine: DOWN is set only when ACTION_DOWN lands near the thumb, DRAGGING only
     * after movement passes touchSlop, and any UP or CANCEL returns to IDLE.
     */
    private enum class TouchMode {
        /** Not yet dragging.  */
        IDLE,

        /** User is touching the view, but has not yet passed the touch slop threshold.  */
        DOWN,

        /** Touch slop exceeded.  */
        DRAGGING
    }

    private val railHeight = resources.getDimensionPixelSize(R.dimen.ds_switch_rail_height)
    private val railWidth = resources.getDimensionPixelSize(R.dimen.ds_switch_rail_width)
    private val railRadius = resources.getDimension(R.dimen.ds_switch_rail_half_height)
    private val thumbPadding = resources.getDimension(R.dimen.ds_switch_thumb_padding)
    private val thumbRadius = resources.getDimension(R.dimen.ds_switch_thumb_radius)
    private val minPadding = resources.getDimensionPixelSize(R.dimen.ds_switch_min_padding)

    private val animationDurationMs = resources.getInteger(R.integer.ds_medium_animation_duration).toLong()
    private val minAnimationDurationMs = resources.getInteger(R.integer.ds_min_animation_duration).toLong()

    private val disabledColor = ContextCompat.getColor(context, R.color.ds_switch_background_disabled)
    private val baseColor = ContextCompat.getColor(context, R.color.ds_switch_background_base)
    private val onColor = IDSConfig.brandPrimaryColorOverride
        ?: ContextCompat.getColor(context, R.color.ds_brand_primary_regular)

    /**
     * Rail color while an animation runs or a drag is in progress; otherwise draw derives the
     * color from checkedState.
     */
    private var currentProgressColor = baseColor
    /**
     * Thumb position as a fraction of its travel, 0 at the start edge and 1 at the end edge,
     * before any right-to-left mirroring.
     */
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = disabledColor }
    private val thumb = SwitchThumb(context)
    private val railBoundsF = RectF()
    private val railBounds = Rect()

    private var animator: Animator? = null

    private var stateChangeListener: ((Boolean) -> Unit)? = null

    private var touchMode = TouchMode.IDLE
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Obtained once and fed every event; it is cleared on UP or CANCEL when no drag happened.
     */
    private val velocityTracker = VelocityTracker.obtain()
    private val touchSlop: Int
    private val minFlingVelocity: Int

    private var checkedState = false
    var switchId: String? = null
        private set

    init {
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        addView(thumb)

        // ViewGroups skip their own drawing by default, and the rail is painted in draw, so the
        // flag must be cleared.
        setWillNotDraw(false)

        background = ContextCompat.getDrawable(context, R.drawable.ds_switch_ripple)

        // Attribute index 1 holds the checked state, index 0 the enabled state.
        context.withStyledAttributes(null, styleable.Switch) {
            checkedState = getBoolean(1, false)
            isEnabled = getBoolean(0, true)
        }

        // Reports the view to accessibility services as a checkable platform switch whose checked
        // flag is read from checkedState.
        setAccessibilityNodeInfo { _, info ->
            info.isCheckable = true
            info.isChecked = checkedState
            info.className = "android.widget.Switch"
        }

        setPaddingRelative(minPadding, minPadding, minPadding, minPadding)
        // The overridden setPaddingRelative raises each side to at least minPadding, so the
        // minimum height is the rail plus that padding above and below.
        minimumHeight = railHeight + (2 * minPadding)
    }

    /**
     * Ending rather than cancelling the animator lets its last update run, so progress and the
     * thumb land on the final state.
     */
    override fun clearAnimation() {
        super.clearAnimation()
        animator?.end()
        animator = null
    }

    override fun isChecked() = checkedState

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the checked state can be merged into the array without
        // overflowing it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checkedState) {
            mergeDrawableStates(drawableState, SelectorsUtils.CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * Rail color priority: disabled first, then the interpolated color during animation or
     * dragging, then the plain on or off color.
     */
    override fun draw(canvas: Canvas) {
        val color = when {
            !isEnabled -> disabledColor
            animator?.isRunning == true || touchMode == TouchMode.DRAGGING -> currentProgressColor
            checkedState -> onColor
            else -> baseColor
        }
        paint.color = color
        canvas.drawRoundRect(railBoundsF, railRadius, railRadius, paint)

        val thumbCenterX = resolveProgress()
        val thumbCenterY = paddingTop + thumbPadding + thumbRadius
        // The ripple is a square centered on the thumb; e.g. thumbRadius 10, thumbPadding 2 and
        // minPadding 8 give rippleSize 20, a 40-pixel square.
        val rippleSize = thumbRadius + thumbPadding + minPadding
        val bounds = background
        bounds.setBounds(
            (thumbCenterX - rippleSize).roundToInt(),
            (thumbCenterY - rippleSize).roundToInt(),
            (thumbCenterX + rippleSize).roundToInt(),
            (thumbCenterY + rippleSize).roundToInt()
        )

        // Called after the rail is painted, so the background ripple and the thumb child are drawn
        // over it.
        super.draw(canvas)
    }

    /**
     * The thumb is always laid out at the start position, and its current position comes from
     * translationX.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val l = paddingLeft
        val t = paddingTop
        val r = l + railWidth
        val b = t + railHeight

        railBoundsF.set(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat())
        railBounds.set(l, t, r, b)

        background.setBounds(l, t, r, b)

        val thumbLeft = (l + thumbPadding).roundToInt()
        val thumbTop = (paddingTop + thumbPadding).roundToInt()
        val thumbRight = (l + thumbPadding + thumbRadius * 2).roundToInt()
        val thumbBottom = (paddingTop + thumbPadding + thumbRadius * 2).roundToInt()
        thumb.layout(thumbLeft, thumbTop, thumbRight, thumbBottom)
        // In right-to-left layouts, progress 0 sits at the far edge, so the translation has to be
        // set again after layout.
        if (ViewUtils.isLayoutRtl(this)) {
            thumb.translationX = resolveThumbTranslation()
        }
    }

    /**
     * The switch's size comes only from the rail and padding, and the thumb is measured at exactly
     * its diameter.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + railWidth + paddingRight
        val height = paddingTop + railHeight + paddingBottom

        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )

        val thumbSpec = View.MeasureSpec.makeMeasureSpec((thumbRadius * 2).roundToInt(), View.MeasureSpec.EXACTLY)
        thumb.measure(thumbSpec, thumbSpec)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        velocityTracker.addMovement(ev)

        val x = ev.x
        val y = ev.y

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (isEnabled) {
                    // Hit box spans the thumb diameter plus touchSlop on each side; e.g. thumb
                    // center 40, radius 10, slop 8 accepts x from 22 to 58, exclusive.
                    val switchLeft = resolveProgress().roundToInt() - thumbRadius.roundToInt() - touchSlop
                    val rightWhenCloseToCenter = switchLeft + 2 * thumbRadius.roundToInt() + 2 * touchSlop
                    val top = railBounds.top
                    val bottom = railBounds.bottom + touchSlop
                    if (x > switchLeft && x < rightWhenCloseToCenter &&
                        y > top - touchSlop && y < bottom
                    ) {
                        touchMode = TouchMode.DOWN
                        touchX = x
                        touchY = y
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                when (touchMode) {
                    TouchMode.DOWN -> {
                        // Once movement passes the slop, ancestors are told not to intercept, so a
                        // scrolling parent cannot take the drag.
                        if (abs(x - touchX) > touchSlop || abs(y - touchY) > touchSlop) {
                            touchMode = TouchMode.DRAGGING
                            parent.requestDisallowInterceptTouchEvent(true)
                            touchX = x
                            touchY = y
                            return true
                        }
                    }

                    TouchMode.DRAGGING -> {
                        // Distance the thumb center can travel; e.g. railWidth 52, thumbPadding 2,
                        // thumbRadius 10 gives 28, so a 14-pixel move changes progress by 0.5.
                        val railLength = railWidth - (2 * thumbPadding).roundToInt() - (2 * thumbRadius).roundToInt()
                        var progressDiff = (x - touchX) / railLength
                        if (ViewUtils.isLayoutRtl(this)) {
                            progressDiff = -progressDiff
                        }
                        val newProgress = (progress + progressDiff).coerceIn(0f, 1f)
                        // touchX is updated only when progress changes, so a finger that
                        // overshoots an end must come back past that point before the thumb moves
                        // again.
                        if (newProgress != progress) {
                            touchX = x
                            progress = newProgress
                            thumb.translationX = resolveThumbTranslation()
                            currentProgressColor = progressToColor()
                            thumb.progress = progress
                            invalidate()
                        }
                        return true
                    }
                    else -> Unit
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (touchMode == TouchMode.DRAGGING) {
                    touchMode = TouchMode.IDLE
                    val wasChecked = checkedState
                    // On UP while enabled, a fast enough fling picks the state by direction
                    // (rightward means on, reversed in right-to-left); a slower release picks on
                    // if past halfway. CANCEL or a disabled view keeps the old state.
                    val newState = if (ev.action == MotionEvent.ACTION_UP && isEnabled) {
                        velocityTracker.computeCurrentVelocity(1_000)
                        val xVelocity = velocityTracker.xVelocity
                        if (abs(xVelocity) > minFlingVelocity) {
                            if (ViewUtils.isLayoutRtl(this)) xVelocity < 0 else xVelocity > 0
                        } else {
                            progress > 0.5f
                        }
                    } else {
                        wasChecked
                    }

                    if (newState != wasChecked) {
                        playSoundEffect(SoundEffectConstants.CLICK)
                    }
                    // Goes through setChecked even when the state is unchanged, so a thumb dragged
                    // partway animates back to 0 or 1.
                    isChecked = newState

                    // Passing a synthetic CANCEL to the base View clears its pressed state, so the
                    // UP passed on afterwards is not handled as a click.
                    val cancelEvent = MotionEvent.obtain(ev)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL
                    super.onTouchEvent(cancelEvent)
                    cancelEvent.recycle()

                    if (newState != wasChecked) {
                        // The listener fires only for changes made by dragging; setChecked and
                        // toggle do not call it.
                        stateChangeListener?.invoke(newState)
                    }
                    super.onTouchEvent(ev)
                    return true
                }
                touchMode = TouchMode.IDLE
                velocityTracker.clear()
            }
        }

        return super.onTouchEvent(ev)
    }

    /**
     * Blends from the off color at progress 0 to the on color at progress 1.
     */
    private fun progressToColor(): Int {
        return ColorEvaluator.evaluate(progress, baseColor, onColor)
    }

    /**
     * Returns the thumb center's x; e.g. paddingStart 8, thumbPadding 2, thumbRadius 10, railWidth
     * 52 give a span from 20 to 52, so progress 0.5 maps to 36.
     */
    private fun resolveProgress(): Float {
        val startX = paddingStart + thumbPadding + thumbRadius
        val endX = paddingStart + railWidth - thumbPadding - thumbRadius
        val pr = if (ViewUtils.isLayoutRtl(this)) {
            1 - progress
        } else {
            progress
        }
        return startX + (pr * (endX - startX))
    }

    /**
     * Offset of the thumb center from its laid-out start position; it is 0 at progress 0 in
     * left-to-right layouts.
     */
    private fun resolveThumbTranslation(): Float {
        val progressX = resolveProgress()
        return progressX - paddingStart - thumbPadding - thumbRadius
    }

    /**
     * The animation starts from the current progress, and its duration shrinks with the distance
     * left but never drops below minAnimationDurationMs; e.g. checking at progress 0.25 with a 400
     * ms duration takes 300 ms.
     */
    override fun setChecked(checked: Boolean) {
        checkedState = checked

        animator?.cancel()
        animator = when {
            checked && progress != 1f -> {
                val startColor = progressToColor()
                val duration = ((1f - progress) * animationDurationMs).toLong()
                    .coerceAtLeast(minAnimationDurationMs)
                val newAnimator = ValueAnimator.ofInt(startColor, onColor)
                newAnimator.duration = duration
                // Starts the animator at the current progress, so the thumb and color continue
                // from where they are.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    newAnimator.setCurrentFraction(progress)
                }
                newAnimator.interpolator = FastOutSlowInInterpolator()
                newAnimator.setEvaluator(ColorEvaluator)
                newAnimator.addUpdateListener {
                    currentProgressColor = it.animatedValue as Int
                    progress = it.animatedFraction
                    thumb.translationX = resolveThumbTranslation()
                    thumb.progress = progress
                    invalidate()
                }
                newAnimator
            }

            // When progress is already at the target end, no animator is made and only
            // checkedState and the drawable state change.
            !checked && progress != 0f -> {
                val startColor = progressToColor()
                val duration = (progress * animationDurationMs).toLong()
                    .coerceAtLeast(minAnimationDurationMs)
                val newAnimator = ValueAnimator.ofInt(startColor, baseColor)
                newAnimator.duration = duration
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    newAnimator.setCurrentFraction(1f - progress)
                }
                newAnimator.interpolator = FastOutSlowInInterpolator()
                newAnimator.setEvaluator(ColorEvaluator)
                newAnimator.addUpdateListener {
                    currentProgressColor = it.animatedValue as Int
                    // The animated fraction rises from 0 to 1, so it is flipped to move progress
                    // down toward 0.
                    progress = 1f - it.animatedFraction
                    thumb.translationX = resolveThumbTranslation()
                    thumb.progress = progress
                    invalidate()
                }
                newAnimator
            }

            else -> null
        }
        animator?.start()

        // Rebuilds drawable state so the checked entry added in onCreateDrawableState reaches the
        // background.
        refreshDrawableState()
    }

    /**
     * Any running animator is ended first, which snaps progress to that animation's end before the
     * early return compares states.
     */
    fun setCheckedNoAnimation(checked: Boolean) {
        animator?.end()
        animator = null

        if (checked == checkedState) {
            return
        }

        checkedState = checked
        progress = if (checked) 1f else 0f
        thumb.progress = progress
        thumb.translationX = resolveThumbTranslation()
        invalidate()
    }

    override fun toggle() {
        // Toggling animates through setChecked and does not notify stateChangeListener.
        isChecked = !checkedState
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // The thumb child gets the same enabled flag so its own drawing can follow it.
        thumb.isEnabled = enabled
    }

    /**
     * Overload taking a String; it stores only switchId and does not change the view's integer id.
     */
    fun setId(id: String?) {
        switchId = id
    }

    fun setOnSelectedStateChanged(listener: ((Boolean) -> Unit)?) {
        stateChangeListener = listener
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        // Restrict the padding to be at least the size we have defined in the resources, to provide
        // space for the ripple when not touching the center.
        super.setPaddingRelative(
            start.coerceAtLeast(minPadding),
            top.coerceAtLeast(minPadding),
            end.coerceAtLeast(minPadding),
            bottom.coerceAtLeast(minPadding)
        )
    }
}
