/*
 * Builds a 300 ms animator that slides a view rightward by its own width, from rest until fully
 * shifted, accelerating as it leaves.
 */
package com.instacart.client.core.flow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.instacart.client.core.animation.ICInterpolator

internal class RightToLeftAnimateOut(
    private val view: View,
) : () -> Animator {

  override fun invoke(): Animator {
    val width = view.width
    val animator = ObjectAnimator.ofFloat(0f, 1f).apply {
      // Width is captured once at invoke, so a width of 400 at factor 0.5 gives translationX 200.
      addUpdateListener { (it.animatedValue as Float).let { factor -> view.translationX = factor * width } }
      interpolator = ICInterpolator.FAST_OUT_LINEAR_IN

    }
    animator.duration = 300
    return animator
  }
}
