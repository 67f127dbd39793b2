package com.instacart.client.routes

/**
 * The object holds no state.
 */
internal object ICContactSupportRouter {
  /**
   * Like ICAppRoute.ContactSupport in ICAppRouter, this opens no screen.
   */
  fun contactSupport(menuKey: String) = Unit
}
