/*
 * Fades a container in or out by animating its alpha. It sets VISIBLE before a fade-in and GONE
 * after a fade-out ends. lastValue starts from the current visibility, and a request for the
 * current state is ignored.
 */
package com.instacart.client.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.instacart.library.animation.ILAnimatorListenerStub

class ICVisibilityManager(val container: View) {
  var lastValue = container.visibility == View.VISIBLE
  private var animator: Animator? = null

  fun show(newValue: Boolean, onFadeOutAction: (() -> Unit)? = null) {
    if (lastValue == newValue) return
    lastValue = newValue

    var toAlpha = 0f
    var currentAlpha = container.alpha
    // Showing a view that sits at full alpha would animate nothing, so the fade starts from 0.
    if (newValue && currentAlpha == 1f) {
      currentAlpha = 0f
    }

    if (newValue) {
      toAlpha = 1f
      container.visibility = View.VISIBLE
    }

    // Listeners are removed before cancel so the old fade-out's end callback cannot hide the view.
    animator?.removeAllListeners()
    animator?.cancel()
    val anim = ObjectAnimator.ofFloat(container, View.ALPHA, currentAlpha, toAlpha)
    animator = anim
    // Scales 300 ms by the alpha distance. For example, fading out from 0.4 takes 120 ms.
    anim.duration = (300 * Math.abs(toAlpha - currentAlpha)).toLong()
    anim.addListener(object : ILAnimatorListenerStub() {
      override fun onAnimationEnd(animation: Animator) {
        if (toAlpha == 0f) {
          onFadeOutAction?.invoke()
          container.visibility = View.GONE
        }
      }
    })
    anim.start()
  }
}
