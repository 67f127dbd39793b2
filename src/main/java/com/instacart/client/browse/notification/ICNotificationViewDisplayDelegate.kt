/*
 * Slides a view vertically by its own height and exposes each animation as a Completable that
 * completes when the animator ends. Subscribing starts the animation, and disposing cancels it.
 * positionChangeRelay emits on every animation frame so observers can follow the view's position.
 * show() also emits once at completion, and noAnimation() emits once when it places the view.
 */
package com.instacart.client.browse.notification

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.instacart.client.core.animation.ICInterpolator
import com.instacart.client.core.rx.ensureViewIsMeasured
import com.instacart.library.animation.ILAnimatorListenerStub
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

class ICNotificationViewDisplayDelegate(
    val view: View
) {
  val positionChangeRelay = PublishRelay.create<Unit>()

  fun show(): Completable {
    return animate {
      // A hidden view (hide() leaves it GONE) shows again as it slides in.
      view.visibility = View.VISIBLE
      // The view starts one full height below its resting place and rises to zero.
      ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat(), 0f).apply {
        addUpdateListener {
          positionChangeRelay.accept(Unit)
        }
        interpolator = ICInterpolator.LINEAR_OUT_SLOW_IN
      }
    }.doOnComplete { positionChangeRelay.accept(Unit) }
  }

  fun hide(): Completable {
    return animate {
      // Once the slide finishes, the view becomes GONE and its translation resets to zero, so the
      // next show() starts from its resting position.
      ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, view.height.toFloat()).apply {
        addUpdateListener {
          positionChangeRelay.accept(Unit)
        }
        interpolator = ICInterpolator.FAST_OUT_LINEAR_IN
        addListener(object : ILAnimatorListenerStub() {
          override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.translationY = 0f
          }
        })
      }
    }
  }

  fun noAnimation(): Completable {
    // The view is made visible at rest with no animator, but still only after ensureViewIsMeasured
    // completes.
    return view.ensureViewIsMeasured()
        .andThen(Completable.complete().doOnComplete {
          view.visibility = View.VISIBLE
          view.translationY = 0f
          positionChangeRelay.accept(Unit)
        })
  }

  /**
   * Every animator built through animate() runs for 400 ms.
   */
  private fun AnimateFactory(factory: () -> Animator): () -> Animator = {
    factory().apply { duration = 400 }
  }

  /**
   * Deferring creates the animator only after ensureViewIsMeasured completes, so view.height is
   * read then rather than when show() or hide() is called.
   */
  private fun animate(factory: () -> Animator): Completable {
    return view.ensureViewIsMeasured()
        .andThen(Completable.defer(
            AnimateSupplier(
                AnimateFactory(factory)
            )
        ))
  }

  private class AnimateSupplier(
      private val factory: () -> Animator
  ) : Supplier<Completable> {
    override fun get(): Completable {
      return Completable.create { emitter ->
        val animator = factory()
        // On Android, cancel() also fires onAnimationEnd, so disposing hide() still leaves the
        // view GONE.
        emitter.setCancellable {
          animator.cancel()
        }
        animator.addListener(object : ILAnimatorListenerStub() {
          override fun onAnimationEnd(animation: Animator) {
            // The listener removes itself so a reused animator cannot complete this emitter again.
            animator.removeListener(this)
            emitter.onComplete()
          }
        })
        animator.start()
      }
    }
  }
}
