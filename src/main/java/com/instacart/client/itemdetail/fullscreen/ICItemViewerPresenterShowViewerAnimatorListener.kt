/*
 * Animator listener that publishes ANIMATING_IN when an animation starts and VISIBLE when it ends,
 * through the given presenter's stateEventRelay; repeat and cancel callbacks do nothing.
 */
package com.instacart.client.itemdetail.fullscreen

import android.animation.Animator

class ICItemViewerPresenterShowViewerAnimatorListener(private val presenter: ICItemViewerPresenter) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        presenter.stateEventRelay.accept(ICItemViewerPresenter.StateEvent.VISIBLE)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        presenter.stateEventRelay.accept(ICItemViewerPresenter.StateEvent.ANIMATING_IN)
    }
}
