package com.instacart.client.api.analytics

/**
 * Enable verbose logging when needed
 */
object ICAnalyticsFlags {
  /**
   * These are mutable globals with no synchronization, read wherever logging is decided.
   */
  @JvmField var LOGGING_ENABLED = false
  @JvmField var VERBOSE_LOGGING_ENABLED = false
}
