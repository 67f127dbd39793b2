/*
 * Behaves the same as AnimationDelegateProvider, with each invoke forwarding to the component's
 * animationDelegate().
 */
package com.instacart.client.di

import com.instacart.client.ui.ICAnimationDelegate

internal class AnimationDelegateProvider2(private val component: ICAppComponent) : () -> ICAnimationDelegate {
  override fun invoke(): ICAnimationDelegate {
    return component.animationDelegate()
  }
}
