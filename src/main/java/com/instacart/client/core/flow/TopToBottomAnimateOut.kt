/*
 * Builds a 300 ms animator that slides a view downward by its height from rest, accelerating as it
 * leaves.
 */
package com.instacart.client.core.flow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.instacart.client.core.animation.ICInterpolator

internal class TopToBottomAnimateOut(
    private val view: View
) : () -> Animator {

  override fun invoke(): Animator {
    val animator = ObjectAnimator.ofFloat(0f, 1f).apply {
      // Height is read on every frame rather than once, so a height change during the slide moves
      // the target; height 600 at factor 0.5 gives translationY 300.
      addUpdateListener { (it.animatedValue as Float).let { factor -> view.translationY = (factor * view.height) } }
      interpolator = ICInterpolator.FAST_OUT_LINEAR_IN
    }
    animator.duration = 300
    return animator
  }
}
