package com.instacart.client.toast

import com.instacart.client.api.toast.ICToastNotification

/**
 * Adds a [toastNotification] to a list to prevent it from being displayed again on the
 * client side, and notifies the server if necessary.
 */
class ICDismissToastAction(
    private val toastNotification: ICToastNotification,
    private val toastService: ICToastService,
    private val dismissalTracker: ICNotificationDismissalTracker<ICToastNotification>
) : () -> Unit {

  /**
   * A notification already in the tracker is not added twice, but the server may still be notified
   * on every call.
   */
  override fun invoke() {
    val tracker = dismissalTracker.tracker
    if (!tracker.dismissedNotifications.contains(toastNotification)) {
      // Drop the oldest dismissal once the tracker is full
      if (tracker.dismissedNotifications.size == tracker.max) {
        tracker.dismissedNotifications.pop()
      }
      tracker.dismissedNotifications.add(toastNotification)
    }
    if (toastNotification.needsToNotifyServerWhenDismissed()) {
      // The server request is sent through the service's relay
      toastService.dismissNotificationRelay.accept(toastNotification)
    }
  }
}
