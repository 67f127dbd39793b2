/*
 * Hands out the app component's accessibility service as a zero-argument Kotlin function, calling
 * accessibilityService() anew on every invoke.
 */
package com.instacart.client.di

import com.instacart.client.core.accessibility.ICAccessibilityService

internal class AccessibilityManagerProvider(
  private val component: ICAppComponent
) : () -> ICAccessibilityService {
  override fun invoke(): ICAccessibilityService {
    return component.accessibilityService()
  }
}
