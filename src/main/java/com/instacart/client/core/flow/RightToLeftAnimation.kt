/*
 * Builds a 300 ms animator that slides a view in from one width to its right back to rest,
 * decelerating as it arrives.
 */
package com.instacart.client.core.flow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.instacart.client.core.animation.ICInterpolator

internal class RightToLeftAnimation(
    private val view: View,
) : () -> Animator {

  override fun invoke(): Animator {
    // This is read once when invoked, so a view that is not yet measured has width 0 and does not
    // move.
    val width = view.width
    val animator = ObjectAnimator.ofFloat(1f, 0f).apply {
      addUpdateListener { (it.animatedValue as Float).let { factor -> view.translationX = factor * width } }
      interpolator = ICInterpolator.LINEAR_OUT_SLOW_IN

    }
    animator.duration = 300
    return animator
  }
}
