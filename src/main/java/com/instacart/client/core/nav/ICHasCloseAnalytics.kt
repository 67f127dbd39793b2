/*
 * Declares a no-argument callback that implementers supply for tracking a close event.
 */
package com.instacart.client.core.nav

interface ICHasCloseAnalytics {
  val trackCloseEvent: () -> Unit
}
