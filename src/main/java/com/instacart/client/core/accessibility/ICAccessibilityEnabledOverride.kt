package com.instacart.client.core.accessibility

/**
 * Optional override for whether accessibility is enabled; null means no override.
 */
interface ICAccessibilityEnabledOverride {
  /**
   * Null means the normal accessibility state applies unchanged.
   */
  fun isEnabled(): Boolean?
}
