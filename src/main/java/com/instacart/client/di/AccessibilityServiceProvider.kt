/*
 * Wraps the app component as a () -> ICAccessibilityService and asks it for accessibilityService()
 * on each invoke, the same accessor AccessibilityManagerProvider calls.
 */
package com.instacart.client.di

import com.instacart.client.core.accessibility.ICAccessibilityService

// Accessibility service reference
internal class AccessibilityServiceProvider(
  private val component: ICAppComponent
) : () -> ICAccessibilityService {
  override fun invoke(): ICAccessibilityService {
    return component.accessibilityService()
  }
}
