package com.instacart.client.storefront.analytics

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder

/**
 * Holds the analytics service for store view events.
 */
class ICStoreViewEventIntegration(private val analyticsService: ICAnalyticsInterface) {

    /**
     * Sends the store view event named by the loaded placements, with the layout tracking
     * properties, once per retailer: the retailer slug is the stream key, so the event is sent
     * again only after the retailer changes. Nothing is sent while the bundle or the placements
     * are missing, or when the placements name no event.
     */
    fun <Input, State> fireIfNeeded(
        streams: StreamBuilder<Input, State>,
        bundle: ICV3Bundle?,
        placements: ICStorefrontPlacementFormula.Output?
    ) {
        val eventName = placements?.legacyStoreViewEventName
        if (bundle == null || eventName.isNullOrBlank()) return
        val properties = placements.layoutTrackingParams.value
        streams.onEvent(StartEventStream(bundle.currentSlug)) {
            transition { analyticsService.track(eventName, properties) }
        }
    }
}
