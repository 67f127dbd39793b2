/*
 * Animates the hero overlay's image matrix from the launch rectangle to the item image rectangle
 * while revealing the outer container, and completes the Completable emitter when the animation
 * ends. The duration scales with the distance between the two rectangle centres. The running
 * AnimatorSet is stored on the shared ICItemDetailEntryAnimation so later runs can cancel it.
 */
package com.instacart.client.itemdetail.container

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import com.instacart.client.core.animation.ICInterpolator
import android.view.ViewAnimationUtils
import com.instacart.client.ui.ICDisplays
import com.instacart.library.animation.ILMatrixScaleAndPositionEvaluator
import com.instacart.library.util.ILDisplayUtils
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import kotlin.math.sqrt

internal class ICItemDetailEntryAnimationSubscriber(
    private val animation: ICItemDetailEntryAnimation,
    private val launchRect: RectF,
    private val bitmap: Bitmap
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val itemImageRect = animation.itemImageRect
        val actualOriginalRect = launchRect

        val startCenterX = actualOriginalRect.left + actualOriginalRect.width() / 2f
        val startCenterY = actualOriginalRect.top + actualOriginalRect.height() / 2f
        val endCenterX = itemImageRect.left + itemImageRect.width() / 2f
        val endCenterY = itemImageRect.top + itemImageRect.height() / 2f

        val screenHeight = ILDisplayUtils.getScreenHeight().toFloat()

        // Straight-line distance between the launch centre and the target centre.
        val fullTimeDistance = sqrt(
            ((endCenterX - startCenterX) * (endCenterX - startCenterX) + (endCenterY - startCenterY) * (endCenterY - startCenterY)).toDouble()
        )

        // Reference distance that the travel distance is compared against: from the end centre
        // down to the screen bottom, combined with half the screen height.
        val fullRadiusDistance = sqrt(
            ((screenHeight - endCenterY) * (screenHeight - endCenterY) + screenHeight / 2f * (screenHeight / 2f)).toDouble()
        )

        // Longer travel distances get a longer animation, kept between 150 and 300 ms
        val timeRatio = fullTimeDistance / fullRadiusDistance.toDouble()
        // Example: centres (100,300) to (400,700) give 500; with a screen height of 2000 the
        // reference is sqrt(1300² + 1000²) ≈ 1640, so the ratio is about 0.305 and the duration is
        // 195 ms. A ratio of 1 or more is capped at 300 ms.
        val duration = ((150.0 + 150.0 * timeRatio).toLong()).coerceIn(150L, 300L)

        val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // CENTER keeps the bitmap's aspect ratio and centres it inside each rectangle, so the
        // evaluator moves and scales between two fitted positions.
        val startMatrix = Matrix().apply { setRectToRect(bitmapRect, actualOriginalRect, Matrix.ScaleToFit.CENTER) }
        val endMatrix = Matrix().apply { setRectToRect(bitmapRect, itemImageRect, Matrix.ScaleToFit.CENTER) }
        val revealAnimator = ObjectAnimator.ofObject(
            animation.launchOverlay,
            "imageMatrix",
            ILMatrixScaleAndPositionEvaluator,
            startMatrix,
            endMatrix
        )

        revealAnimator.duration = duration
        revealAnimator.interpolator = ICInterpolator.FAST_OUT_SLOW_IN

        val outerContainer = animation.outerContainer
        // Single-column layouts get a circular reveal that starts at the launch image's centre
        // with its width as the radius and grows to the screen diagonal, which covers the whole
        // screen. Other layouts fade the container in.
        val outerCircleAnimation: Animator = if (ICDisplays.isSingleColumnUI(outerContainer.resources)) {
            val cd = Math.hypot(ILDisplayUtils.getScreenWidth().toDouble(), ILDisplayUtils.getScreenHeight().toDouble()).toFloat()
            val cx = actualOriginalRect.left + actualOriginalRect.width() / 2f
            val cy = actualOriginalRect.top + actualOriginalRect.height() / 2f
            ViewAnimationUtils.createCircularReveal(
                outerContainer,
                cx.toInt(),
                cy.toInt(),
                actualOriginalRect.width(),
                cd
            )
        } else {
            ObjectAnimator.ofFloat(outerContainer, View.ALPHA, 0f, 1f)
        }
        outerCircleAnimation.duration = duration

        AnimatorSet().apply {
            setDuration(duration)
            playTogether(outerCircleAnimation, revealAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) {
                    // Android also calls onAnimationEnd after a cancel, so the Completable
                    // completes when a newer run cancels this set as well.
                    emitter.onComplete()
                }
                override fun onAnimationStart(animator: Animator) = Unit
            })
            start()
            // The set already held here is cancelled after this one starts, and then this set
            // replaces it.
            animation.animatorSet?.cancel()
            animation.animatorSet = this
        }
    }
}
