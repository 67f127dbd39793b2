/*
 * Pairs a notification card type with an optional tracking event for reporting.
 */
package com.instacart.client.orderstatus.notifications

import com.instacart.client.graphql.core.fragment.TrackingEvent

data class ICTrackNotificationAction(
    val cardType: CardType,
    val payload: TrackingEvent?
) {
    enum class CardType { MANAGE_ORDER, RATE_ORDER }
}
