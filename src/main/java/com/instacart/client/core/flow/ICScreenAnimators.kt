package com.instacart.client.core.flow

import android.view.View
import com.instacart.client.core.rx.ensureViewIsMeasured
import io.reactivex.rxjava3.core.Completable

/**
 * The screen animators that flows hand to [ICSimpleScreenSwapper].
 */
object ICScreenAnimators {

  fun topToBottomAnimator(): ICSimpleScreenSwapper.ScreenAnimator = TopToBottomAnimator()

  /**
   * New screens slide in from the right; a screen going back slides out to the right.
   */
  fun rightToLeftAnimator(): ICSimpleScreenSwapper.ScreenAnimator = object : ICSimpleScreenSwapper.ScreenAnimator {
    override fun animateIn(view: View): Completable {
      // The slide distance is the view's width, so it waits for measurement first.
      return view.ensureViewIsMeasured()
          .andThen(RightToLeftAnimation(view = view).toRxCompletable())
    }

    override fun animateOut(view: View): Completable {
      return RightToLeftAnimateOut(view = view).toRxCompletable()
    }
  }
}
