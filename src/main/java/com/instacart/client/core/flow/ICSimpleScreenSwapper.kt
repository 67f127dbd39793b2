/*
 * Swaps screens in one container: each change adds the new view, attaches its holder, runs at most
 * one animation, then detaches and removes the previous screen once that animation completes. A
 * forward change animates the new view in on top. A backward change animates the old view out over
 * it. A replace change, or the first screen, is not animated.
 */
package com.instacart.client.core.flow

import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

class ICSimpleScreenSwapper(
    internal val container: ViewGroup,
    private val animator: ScreenAnimator
) {

  interface ScreenAnimator {
    fun animateIn(view: View): Completable
    fun animateOut(view: View): Completable
  }

  internal var currentScreenHolder: ScreenHolder? = null

  fun onScreenChange(screenHolder: ScreenHolder, direction: Direction) {
    val isForward = direction == Direction.FORWARD
    val viewToAdd = screenHolder.view
    if (isForward) {
      container.addView(viewToAdd)
    } else {
      // Insert below the top view so the current screen can animate out over it
      container.addView(
          viewToAdd,
          container.childCount - 1
      )
    }

    val oldScreen = currentScreenHolder
    val isReplace = direction == Direction.REPLACE
    val animation = if (oldScreen == null || isReplace) {
      // The empty Completable completes as soon as it is subscribed, so the old screen is removed
      // at once.
      CompletableEmpty.INSTANCE
    } else {
      if (isForward) {
        animator.animateIn(screenHolder.view)
      } else  {
        animator.animateOut(oldScreen.view)
      }
    }
    // This is updated before the animation ends, so a quick next change treats this screen as the
    // old one.
    currentScreenHolder = screenHolder
    screenHolder.attach()

    animation
        .doOnComplete {
          if (oldScreen != null) {
            oldScreen.detach()
            container.removeView(oldScreen.view)
          }
        }.subscribe()
  }
}
