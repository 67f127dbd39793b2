/*
 * Shows or hides a container view, either at once or by animating translationY, translationX or
 * alpha, and reports when it is done as an RxJava Completable. show skips repeat requests by
 * comparing them with lastValue, which it updates only when the returned Completable is
 * subscribed. For an animated change it makes the view visible if needed and waits for
 * ensureViewIsMeasured. It then builds an ObjectAnimator through ICRxAnimators.property and writes
 * each emitted float onto the view. When hiding, the view is set to GONE once the animator ends.
 */
package com.instacart.client.core.modal

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.instacart.client.core.animation.ICInterpolator
import com.instacart.client.core.rx.ICRxAnimators
import com.instacart.client.core.rx.ensureViewIsMeasured
import com.instacart.client.starmarket.R
import com.instacart.library.animation.ILAnimatorListenerStub
import io.reactivex.rxjava3.core.Completable
import kotlin.math.abs

class ICScreenOverlayAnimation constructor(
    val container: View,
    val animationType: AnimationType = AnimationType.SLIDE_UP) {

    /**
     * Base duration for a full-distance animation; shorter moves get a share of it.
     */
    val animationDuration = container.resources.getInteger(R.integer.ic__core_fragment_animation_duration)
    /**
     * Starts from the view's current visibility, then holds the last requested state, which can
     * differ from the real visibility while an animation runs.
     */
    var lastValue: Boolean = container.visibility == View.VISIBLE

    fun show(visible: Boolean, animated: Boolean): Completable {
        return when {
            // A repeat request completes at once, even while the earlier animation for the same
            // state is still running.
            lastValue == visible -> Completable.complete()
            !animated -> Completable.fromAction {
                // Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout
                // space.
                container.visibility = if (visible) View.VISIBLE else View.GONE
            }.doOnSubscribe { lastValue = visible }
            else -> Completable.defer {
                // Runs on subscription, so a Completable that is built but never subscribed leaves
                // lastValue unchanged.
                lastValue = visible
                // Read before the view is made visible below. It tells whether the view was
                // already on screen, so an interrupted animation carries on from its current
                // offset instead of jumping back to the start.
                var measuredAsVisible = container.visibility == View.VISIBLE
                if (visible) {
                    // Hiding leaves the view visible here so the exit animation can be seen; it
                    // becomes GONE only at the end.
                    container.visibility = View.VISIBLE
                }
                val animation = when (animationType) {
                    AnimationType.SLIDE_UP -> {
                        Completable.defer {
                            // Read inside this inner defer, which runs after ensureViewIsMeasured
                            // completes, so the height is already measured.
                            val containerHeight = container.height.toFloat()
                            val initialValue = when {
                                // A fresh show starts one full height below the view's resting
                                // place.
                                visible && !measuredAsVisible -> containerHeight
                                else -> container.translationY
                            }
                            return@defer ICRxAnimators.property {
                                val endValue = if (visible) 0f else containerHeight
                                // Duration scales with the distance left. For example, a height of
                                // 800 with translationY at 200 while showing gives 200/800 = 0.25,
                                // so 300 ms becomes 75 ms.
                                val relativeHeight = abs(endValue - initialValue) / containerHeight
                                val duration = (animationDuration * relativeHeight).toLong()
                                ObjectAnimator.ofFloat(initialValue, endValue).apply {
                                    this.duration = duration
                                    interpolator = if (visible) ICInterpolator.LINEAR_OUT_SLOW_IN else ICInterpolator.FAST_OUT_LINEAR_IN
                                    addListener(object : ILAnimatorListenerStub() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            if (!visible) {
                                                // Applied only when the animator ends, so the view
                                                // stays visible for the whole exit.
                                                container.visibility = View.GONE
                                            }
                                        }
                                    })
                                }
                            }
                                .map { it as Float }
                                .doOnNext { translation ->
                                    container.translationY = translation
                                }
                                .ignoreElements()
                        }
                    }
                    // Same flow as SLIDE_UP, but along the X axis: a fresh show starts one full
                    // width to the right.
                    AnimationType.SLIDE_RIGHT_TO_LEFT -> {
                        Completable.defer {
                            val containerWidth = container.width.toFloat()
                            val initialValue = when {
                                visible && !measuredAsVisible -> containerWidth
                                else -> container.translationX
                            }
                            return@defer ICRxAnimators.property {
                                val endValue = if (visible) 0f else containerWidth
                                val relativeWidth = abs(endValue - initialValue) / containerWidth
                                val duration = (animationDuration * relativeWidth).toLong()
                                ObjectAnimator.ofFloat(initialValue, endValue).apply {
                                    this.duration = duration
                                    interpolator = if (visible) ICInterpolator.LINEAR_OUT_SLOW_IN else ICInterpolator.FAST_OUT_LINEAR_IN
                                    addListener(object : ILAnimatorListenerStub() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            if (!visible) {
                                                container.visibility = View.GONE
                                            }
                                        }
                                    })
                                }
                            }
                                .map { it as Float }
                                .doOnNext { translation ->
                                    container.translationX = translation
                                }
                                .ignoreElements()
                        }
                    }
                    AnimationType.FADE_IN -> {
                        Completable.defer {
                            val initialValue = when {
                                // A fresh show fades in from fully transparent.
                                visible && !measuredAsVisible -> 0f
                                else -> container.alpha
                            }
                            return@defer ICRxAnimators.property {
                                val endValue = if (visible) 1f else 0f
                                // Alpha runs from 0 to 1, so the distance is already a fraction.
                                // For example, hiding from alpha 0.4 takes 0.4 of the base
                                // duration.
                                val relativeAlpha = abs(endValue - initialValue) / 1f
                                val duration = (animationDuration * relativeAlpha).toLong()
                                ObjectAnimator.ofFloat(initialValue, endValue).apply {
                                    this.duration = duration
                                    // No interpolator is set here, so the platform's default
                                    // ObjectAnimator interpolator applies.
                                    addListener(object : ILAnimatorListenerStub() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            if (!visible) {
                                                container.visibility = View.GONE
                                            }
                                        }
                                    })
                                }
                            }
                                .map { it as Float }
                                .doOnNext { alpha ->
                                    container.alpha = alpha
                                }
                                .ignoreElements()
                        }
                    }
                }
                // Measuring comes first because the start and end values are read from the view's
                // width and height.
                container.ensureViewIsMeasured().andThen(animation)
            }
        }
    }

    /**
     * Selects which view property show animates.
     */
    enum class AnimationType {
        SLIDE_UP,
        SLIDE_RIGHT_TO_LEFT,
        FADE_IN
    }
}
