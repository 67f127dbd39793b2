package com.instacart.client.toast

import com.instacart.client.api.toast.ICToastNotification

import java.util.ArrayDeque

class ICNotificationDismissalTrackerManager(
    val max: Int
) {
  /**
   * Oldest dismissals sit at the head, so pop removes them first; it holds Any, so contains relies
   * on the notification's equals.
   */
  val dismissedNotifications = ArrayDeque<Any>()

  /**
   * Holds onto notifications that have been dismissed. They are kept in memory only and
   * are not persisted if the process is killed.
   */
  val toastDismissalTracker = ICNotificationDismissalTracker<ICToastNotification>(this)

}
