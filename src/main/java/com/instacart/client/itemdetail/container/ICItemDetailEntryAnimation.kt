/*
 * Waits for the container's first pre-draw pass, shows the hero overlay with the launch bitmap,
 * then runs the move-and-reveal animation that ICItemDetailEntryAnimationSubscriber builds,
 * wrapped as a Completable. The animatorSet field is shared with that subscriber, so a new run
 * cancels whatever set is still playing.
 */
package com.instacart.client.itemdetail.container

import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import com.instacart.library.animation.ILHeroImageAnimationView
import com.jakewharton.rxbinding4.view.preDraws

class ICItemDetailEntryAnimation(
    val containerView: View,
    val outerContainer: View,
    val launchOverlay: ILHeroImageAnimationView,
    val itemImageRect: RectF
) {
    var animatorSet: AnimatorSet? = null
    fun runEntryAnimation(bitmap: Bitmap, isFullyClipped: Boolean, launchRect: RectF): io.reactivex.rxjava3.core.Completable {
        // Returning false from the pre-draw callback skips that frame, and firstElement uses only
        // the first pass, so the views are laid out before anything is measured.
        return containerView.preDraws { false }
            .firstElement()
            .doOnSuccess {
                animatorSet?.cancel()
                animatorSet = null
                launchOverlay.setImageBitmap(bitmap)
                // A fully clipped launch image is shown opaque; otherwise the overlay starts at
                // half alpha.
                launchOverlay.alpha = if (isFullyClipped) 1f else 0.5f
                launchOverlay.visibility = View.VISIBLE
            }
            .flatMapCompletable {
                io.reactivex.rxjava3.core.Completable.create(
                    ICItemDetailEntryAnimationSubscriber(
                        animation = this@ICItemDetailEntryAnimation,
                        launchRect = launchRect,
                        bitmap = bitmap
                    )
                )
            }
    }
}
