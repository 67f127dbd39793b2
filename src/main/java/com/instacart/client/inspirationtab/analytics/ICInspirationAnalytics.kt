/*
 * Declares the tracking calls for the inspiration feed page, each keyed by a page load id and a
 * session id. Item-level calls take an `ICElement` wrapping an `ICInspirationRecipe`. Reload and
 * scroll take only the event name chosen by the caller.
 */
package com.instacart.client.inspirationtab.analytics

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.inspirationtab.data.ICInspirationRecipe
import com.instacart.client.page.analytics.ICElement

interface ICInspirationAnalytics {
    fun trackPageView(pageLoadId: String, sessionId: String)

    /**
     * `index` is the element's position supplied by the caller, while `trackItemDisplay` below
     * takes no position.
     */
    fun trackItemLoad(
        pageLoadId: String,
        sessionId: String,
        eventName: String,
        item: ICElement<ICInspirationRecipe>,
        index: Int
    )

    fun trackItemDisplay(
        pageLoadId: String,
        sessionId: String,
        eventName: String,
        element: ICElement<ICInspirationRecipe>,
    )

    fun trackEngagement(
        pageLoadId: String,
        sessionId: String,
        event: TrackingEvent,
        element: ICElement<ICInspirationRecipe>
    )

    fun trackReload(
        pageLoadId: String,
        sessionId: String,
        eventName: String
    )

    fun trackScroll(
        pageLoadId: String,
        sessionId: String,
        eventName: String
    )
}
