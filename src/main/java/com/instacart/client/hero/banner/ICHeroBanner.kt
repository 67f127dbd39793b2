/*
 * Models a hero banner's image, disclaimer, link target and campaign slug. An optional Tracking
 * block supplies analytics event names and properties.
 */
package com.instacart.client.hero.banner

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel

data class ICHeroBanner(
    val id: String,
    val ctaRelativeUrl: String = "",
    val campaignSlug: String = "",
    val disclaimerLabel: String,
    val mobileHeaderImage: ImageModel,
    val tracking: Tracking = Tracking()
) {
    /**
     * Every event name defaults to null and the properties default to the empty wrapper.
     * toMRCEvent therefore returns null for a banner built without tracking data.
     */
    data class Tracking(
        val firstPixelTrackingEventName: String? = null,
        val viewableTrackingEventName: String? = null,
        val viewTrackingEventName: String? = null,
        val clickTrackingEventName: String? = null,
        val loadTrackingEventName: String? = null,
        val trackingProperties: ICGraphQLMapWrapper = ICGraphQLMapWrapper.EMPTY,
        val trackedCreativeTrackingEventName: String? = null,
        val beginToRenderCreativeTrackingEventName: String? = null,
    )
}
