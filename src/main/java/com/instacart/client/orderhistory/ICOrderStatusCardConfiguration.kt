/*
 * Bundles the refresh-event stream and notification-action callback for the order status card; the
 * no-argument form never refreshes and ignores actions.
 */
package com.instacart.client.orderhistory

import com.instacart.client.orderstatus.notifications.ICTrackNotificationAction
import io.reactivex.rxjava3.core.Observable

data class ICOrderStatusCardConfiguration(
    val refreshNotifications: Observable<Unit>,
    val trackNotificationActionSelected: (selectAction: ICTrackNotificationAction) -> Unit
) {
    constructor() : this(
        refreshNotifications = Observable.empty(),
        trackNotificationActionSelected = {}
    )
}
