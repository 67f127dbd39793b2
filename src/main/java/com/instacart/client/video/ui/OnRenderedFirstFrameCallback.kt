/*
 * Defines a private callback object whose invocation does nothing.
 */
package com.instacart.client.video.ui

private object OnRenderedFirstFrameCallback : () -> Unit {
  override fun invoke() {
  }
}
