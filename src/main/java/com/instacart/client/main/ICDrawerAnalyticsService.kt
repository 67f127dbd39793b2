/*
 * Turns cart drawer events into analytics tracking calls: a swipe sends one event name with the
 * open state as a property, and other drawer events pick the event name from that state.
 */
package com.instacart.client.main

import com.instacart.client.drawer.ICDrawerAnalyticEvent
import com.instacart.client.api.analytics.ICAnalyticsInterface

/**
 * Records the cart drawer's open and close events.
 */
class ICDrawerAnalyticsService(private val analytics: ICAnalyticsInterface) {

    fun onCartAnalyticsAction(event: ICDrawerAnalyticEvent) {
        when (event) {
            is ICDrawerAnalyticEvent.Swipe -> analytics.track("cart_drawer.swipe", mapOf("is_open" to event.isOpen))
            is ICDrawerAnalyticEvent.DrawerEvent -> analytics.track(if (event.isOpen) "cart_drawer.open" else "cart_drawer.close")
        }
    }
}
