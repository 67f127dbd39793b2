/*
 * Sends load, view and click analytics for the hub category module by building an extras map and
 * passing it with the given tracking event to the page analytics tracker. Each method stops before
 * tracking when the event is null. Each one stamps the current time, tags the element with its
 * Type string and sets the section type to "hub_category_module". Load adds the element and
 * section details. View and click add an engagement type.
 */
package com.instacart.client.categoryforward

import com.instacart.client.categoryforward.network.ICCategoryForwardCollectionHubRepo
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICPageAnalytics

class ICCategoryForwardAnalytics(internal val pageAnalytics: ICPageAnalytics) {

    /**
     * The section content type is the collection's name taken from the output, or null when the
     * output has no collection. The mutable details map is copied with toMap before it is sent.
     */
    fun trackLoad(
        homeLoadId: String,
        elementLoadId: String,
        type: Type,
        event: TrackingEvent?,
        cardDetails: String?,
        inSectionRank: Int?,
        output: ICCategoryForwardCollectionHubRepo.CollectionOutput,
        sectionCapacity: Int
    ) {
        // event may be null; then nothing is tracked.
        pageAnalytics.track(
            event ?: return,
            extras = mapOf(
                "home_load_id" to homeLoadId,
                "element_load_id" to elementLoadId,
                "timestamp" to System.currentTimeMillis(),
                "element_type" to type.string,
                "element_details" to mutableMapOf<String, Any?>().apply {
                    // The card_details key is always put, even with a null value, unlike
                    // in_section_rank.
                    put("card_details", cardDetails)
                    // The rank is only reported when it is known
                    if (inSectionRank != null) {
                        put("in_section_rank", inSectionRank)
                    }
                }.toMap(),
                "section_type" to "hub_category_module",
                "section_details" to mapOf(
                    "section_capacity" to sectionCapacity,
                    "section_content_type" to output.data.collectionHub.collection?.name
                )
            )
        )
    }

    fun trackView(
        homeLoadId: String,
        elementLoadId: String,
        event: TrackingEvent?,
        type: Type
    ) {
        // The elvis return exits trackView itself, so track is never called without an event.
        pageAnalytics.track(
            event ?: return,
            extras = mapOf(
                "home_load_id" to homeLoadId,
                "element_load_id" to elementLoadId,
                "timestamp" to System.currentTimeMillis(),
                "element_type" to type.string,
                "section_type" to "hub_category_module",
                "engagement_type" to "viewable",
            )
        )
    }

    fun trackClick(
        homeLoadId: String,
        elementLoadId: String,
        event: TrackingEvent?,
        type: Type,
        categoryHubId: String
    ) {
        // Click reports the categoryHubId as section_content_type, while load uses the collection
        // name there.
        pageAnalytics.track(
            event ?: return,
            extras = mapOf(
                "home_load_id" to homeLoadId,
                "element_load_id" to elementLoadId,
                "timestamp" to System.currentTimeMillis(),
                "element_type" to type.string,
                "section_type" to "hub_category_module",
                "section_details" to mapOf(
                    "section_content_type" to categoryHubId,
                ),
                "engagement_type" to "click",
            )
        )
    }

    /**
     * The string value is what goes into element_type; for example, ViewAll sends "view_all".
     */
    enum class Type(val string: String) {
        HubCategory("hub_category"),
        ViewAll("view_all"),
    }
}
