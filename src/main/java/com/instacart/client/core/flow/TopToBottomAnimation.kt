/*
 * Builds a 300 ms animator that slides a view up from one height below back to rest, decelerating
 * as it settles.
 */
package com.instacart.client.core.flow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.instacart.client.core.animation.ICInterpolator

internal class TopToBottomAnimation(
    private val view: View,
) : () -> Animator {

  override fun invoke(): Animator {
    // This is captured once, so it must be measured before invoke, otherwise the height is 0 and
    // nothing moves.
    val height = view.height
    val animator = ObjectAnimator.ofFloat(1f, 0f).apply {
      addUpdateListener { (it.animatedValue as Float).let { factor -> view.translationY = (factor * height) } }
    }
    animator.duration = 300
    animator.interpolator = ICInterpolator.LINEAR_OUT_SLOW_IN
    return animator
  }
}
