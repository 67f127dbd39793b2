/*
 * Hooks for reporting item and image load timing; NO_OP ignores both for callers needing no
 * reporting.
 */
package com.instacart.client.containeritem.modules.items.core

interface ICItemLatencyCallback {
  fun onItemImageLoaded(isLoaded: Boolean)

  fun onItemsLoaded()

  companion object {
    @JvmField
    val NO_OP = object : ICItemLatencyCallback {
      override fun onItemImageLoaded(isLoaded: Boolean) {}
      override fun onItemsLoaded() {}
    }
  }
}
