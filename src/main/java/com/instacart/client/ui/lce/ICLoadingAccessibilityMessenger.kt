package com.instacart.client.ui.lce

import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages

/**
 * Publishes accessibility messages for loading, loaded and error states.
 *
 * @param axSink receives the accessibility messages
 * @param messages messages for error, loading, and loaded states
 */
class ICLoadingAccessibilityMessenger(
  private val axSink: ICAccessibilitySink,
  internal val messages: ICLceAccessibilityMessages
) {
  fun notifyLoading() {
    // Empty or whitespace-only messages are dropped by notify.
    notify(messages.loading())
  }

  fun notifyLoaded() {
    // Empty or whitespace-only messages are dropped by notify.
    notify(messages.loaded)
  }

  /**
   * convenience method for publishing non-blank messages to [axSink]
   */
  fun notify(message: String) {
    // Blank messages are skipped so the sink never gets an empty announcement.
    if (message.isNotBlank()) {
      axSink.message(message)
    }
  }
}
