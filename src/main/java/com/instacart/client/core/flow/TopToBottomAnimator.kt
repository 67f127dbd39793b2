/*
 * Supplies vertical slide animations to the screen swapper as Completables that finish when the
 * slide ends.
 */
package com.instacart.client.core.flow

import android.view.View
import com.instacart.client.core.rx.ensureViewIsMeasured
import io.reactivex.rxjava3.core.Completable

class TopToBottomAnimator : ICSimpleScreenSwapper.ScreenAnimator {

  override fun animateIn(view: View): Completable {
    // The entering view waits for measurement first, because its slide reads a fixed height when
    // the animator is built.
    return view.ensureViewIsMeasured()
        .andThen(TopToBottomAnimation(view = view).toRxCompletable())
  }

  override fun animateOut(view: View): Completable {
    return TopToBottomAnimateOut(view = view).toRxCompletable()
  }
}
