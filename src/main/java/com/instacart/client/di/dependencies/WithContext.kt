package com.instacart.client.di.dependencies

import android.content.Context

/**
 * Provides access to an android context.
 */
interface WithContext {
  /**
   * Callers get whatever context the implementation chooses to expose.
   */
  fun context(): Context
}
