/*
 * Holds one dismissal tracker manager and exposes it as the read-only tracker property.
 */
package com.instacart.client.toast

class ICNotificationDismissalTracker<V>(
    val tracker: ICNotificationDismissalTrackerManager
)
