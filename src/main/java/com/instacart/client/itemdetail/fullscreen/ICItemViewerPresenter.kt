/*
 * Presenter for a full-screen image overlay that animates an item image from a source rectangle to
 * a target rectangle and back. attach subscribes the overlay to two relays: modelRelay loads each
 * distinct image with its optional placeholder, and stateEventRelay switches the overlay's
 * animating flag. activate pushes a model and, when asked to show, animates the image matrix from
 * startRect to endRect. hideViewer, which also runs on a single tap, animates the image back to
 * startRect and then hides the view. detach clears the subscriptions, so attach must run first for
 * images and states to reach the overlay.
 */
package com.instacart.client.itemdetail.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import coil.loadAny

import com.instacart.client.core.presenters.ICViewPresenter
import com.instacart.client.core.widgets.ICItemImageViewerOverlay
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.BehaviorRelay

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import it.sephiroth.android.library.imagezoom.ImageViewTouch

class ICItemViewerPresenter : ICViewPresenter<ICItemImageViewerOverlay>(), ImageViewTouch.OnImageViewTouchSingleTapListener {
    /**
     * States published on stateEventRelay; only ANIMATING_IN and ANIMATING_OUT turn the view's
     * animating flag on.
     */
    enum class StateEvent {
        ANIMATING_IN,
        ANIMATING_OUT,
        VISIBLE,
        HIDDEN
    }

    /**
     * Starts at HIDDEN, and as a BehaviorRelay it replays its latest state to each new subscriber,
     * so attach syncs setAnimating with the current state right away.
     */
    val stateEventRelay = BehaviorRelay.createDefault(StateEvent.HIDDEN)
    /**
     * Has no initial value, so nothing loads until activate pushes a model; the last model is
     * replayed when a view attaches again.
     */
    val modelRelay = BehaviorRelay.create<ICItemViewerRenderModel>()
    var enterAnimator: Animator? = null
    var exitAnimator: Animator? = null
    val disposables = CompositeDisposable()
    /**
     * These are called at each show or hide rather than stored, so callers supply rectangles
     * computed at that moment; both default to an empty RectF.
     */
    var startRect: () -> RectF = { RectF() }
    var endRect: () -> RectF = { RectF() }

    override fun attach(view: ICItemImageViewerOverlay) {
        internalView = view
        view.setSingleTapListener(this)
        // distinctUntilChanged compares data-class models by value, so pushing an equal model
        // again does not reload the image.
        disposables += modelRelay.distinctUntilChanged().subscribe { model ->
            // The placeholder bitmap shows until the image has loaded.
            view.loadAny(model.image) {
                placeholder(model.placeholder?.let { BitmapDrawable(view.resources, it) })
            }
        }
        disposables += stateEventRelay.distinctUntilChanged().subscribe(
            { state -> view.setAnimating(state == StateEvent.ANIMATING_IN || state == StateEvent.ANIMATING_OUT) }
        )
    }

    override fun detach() {
        internalView = null
        // clear rather than dispose leaves the CompositeDisposable usable for the next attach.
        disposables.clear()
    }

    fun hideViewer(animate: Boolean) {
        val view = view
        // Without a loaded bitmap there is no size to map back, so the hide is skipped and the
        // view is left as it is.
        val drawable = view.bitmap ?: return
        val rectRect = RectF(0f, 0f, drawable.width.toFloat(), drawable.height.toFloat())
        val currentMatrix = view.imageMatrix
        val layoutMatrix = Matrix()
        // Fits the whole bitmap into startRect, centred with its aspect ratio kept; e.g. a 200x100
        // bitmap in a 100x100 rect scales by 0.5 to 100x50 and is moved 25 down.
        layoutMatrix.setRectToRect(rectRect, startRect(), Matrix.ScaleToFit.CENTER)

        if (!animate) {
            stateEventRelay.accept(StateEvent.HIDDEN)
            view.imageMatrix = layoutMatrix
            view.visibility = View.GONE
            return
        }
        val animator = view.getImageMovementAnimator(currentMatrix, layoutMatrix)
        val animatorSet = AnimatorSet()
        animatorSet.duration = view.resources.getInteger(R.integer.ic__core_fragment_animation_duration).toLong()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                stateEventRelay.accept(StateEvent.HIDDEN)
                // The listener can fire after detach, so the view is touched only while attached;
                // the state is published either way.
                if (isViewAttached) {
                    view.imageMatrix = layoutMatrix
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                stateEventRelay.accept(StateEvent.ANIMATING_OUT)
                if (isViewAttached) {
                    // Sets the image to the matrix captured when the hide was requested, which is
                    // where the movement animator starts.
                    view.imageMatrix = currentMatrix
                }
            }
        })
        animatorSet.playTogether(animator)
        animatorSet.start()

        // Cancelling the previous exit animator after starting the new one drops the earlier
        // animation; its listeners are removed first, so it publishes no state.
        exitAnimator?.removeAllListeners()
        exitAnimator?.cancel()
        exitAnimator = animatorSet
    }

    /**
     * Loads the update's image into the viewer and, when asked to show, opens the viewer: animated
     * from the start rect to the end rect once a bitmap is there, at once otherwise.
     */
    fun activate(update: ICUpdateItemImageViewer) {
        modelRelay.accept(update.state)
        // The model is accepted even when the viewer is not shown or no view is attached, so a
        // later attach still loads the latest image.
        if (!update.show || !isViewAttached) return
        val view = view
        enterAnimator?.cancel()
        exitAnimator?.cancel()
        // VISIBLE is set only after both cancels, so it overrides whatever a cancelled hide does
        // to visibility while it is being cancelled.
        view.visibility = View.VISIBLE
        val drawable = view.bitmap
        // With no bitmap yet there is nothing to size, so the viewer appears at once and publishes
        // VISIBLE without animating.
        if (drawable == null) {
            stateEventRelay.accept(StateEvent.VISIBLE)
            return
        }
        val rectRect = RectF(0f, 0f, drawable.width.toFloat(), drawable.height.toFloat())
        val startMatrix = Matrix()
        startMatrix.setRectToRect(rectRect, startRect(), Matrix.ScaleToFit.CENTER)
        val endMatrix = Matrix()
        // Both matrices fit the same bitmap bounds, one into startRect and one into endRect, and
        // the animator moves the image between these two placements.
        endMatrix.setRectToRect(rectRect, endRect(), Matrix.ScaleToFit.CENTER)
        val animatorSet = AnimatorSet()
        animatorSet.duration = view.resources.getInteger(R.integer.ic__core_fragment_animation_duration).toLong()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                stateEventRelay.accept(StateEvent.VISIBLE)
                if (isViewAttached) {
                    view.imageMatrix = endMatrix
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                stateEventRelay.accept(StateEvent.ANIMATING_IN)
                if (isViewAttached) {
                    view.imageMatrix = startMatrix
                }
            }
        })
        animatorSet.playTogether(view.getImageMovementAnimator(startMatrix, endMatrix))
        animatorSet.start()
        enterAnimator = animatorSet
    }

    /**
     * A single tap always closes the viewer with animation.
     */
    override fun onSingleTapConfirmed() {
        hideViewer(true)
    }
}
