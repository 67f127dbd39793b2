/*
 * Defines how the home screen turns retailers and active carts into a ranked, tracked section of
 * highlighted stores.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.page.analytics.ICSection

interface ICHighlightedRetailerFactory {
    /**
     * retailerCount is reported in each element's tracking as filter_count.
     */
    fun createSection(
        homeLoadId: ICHomeLoadId,
        trackingEvent: TrackingEvent?,
        retailers: List<ICRetailerServices>,
        activeCarts: List<ICActiveCartRetailer>,
        categoryFilter: String?,
        filterLoadId: String?,
        retailerCount: Int
    ): ICSection.List<ICHighlightedRetailer>
}
