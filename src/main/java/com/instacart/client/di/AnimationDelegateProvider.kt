/*
 * Lets callers fetch the animation delegate lazily as a function, calling animationDelegate() on
 * the held component on each invoke.
 */
package com.instacart.client.di

import com.instacart.client.ui.ICAnimationDelegate

// Animation delegate reference
internal class AnimationDelegateProvider(private val component: ICAppComponent) : () -> ICAnimationDelegate {
  override fun invoke(): ICAnimationDelegate {
    return component.animationDelegate()
  }
}
