/*
 * Turns cross-retailer search trackables into page-analytics sections and reports load, click and
 * viewport events through ICPageAnalytics. Each public track method maps its trackables to
 * elements, builds a section with createSection, and passes the data's trackingProperties as the
 * event payload and as extra properties. createSection attaches the page view id as the section's
 * page load id. It picks a single or list section from the element count.
 */
package com.instacart.client.crossretailersearch.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.analytics.KeyValueParameter
import com.instacart.client.analytics.MapParameters
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.crossretailersearch.ICCrossRetailerData
import com.instacart.client.graphql.core.create
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICEngagementDetails
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps

class ICCrossRetailerSearchAnalytics(
    private val pageAnalytics: ICPageAnalytics
) {

    fun trackLoad(
        searchIds: ICCrossRetailerSearchIds,
        data: ICCrossRetailerData,
        elements: List<ICCrossRetailerSearchTrackable>
    ) {
        // Returning early keeps elements.first() here and in createSection from throwing, so a
        // load with no results sends no event.
        if (elements.isEmpty()) return

        // The first trackable sets the section type for the whole list. The tracking properties go
        // in twice: as a MapParameters section property and as additionalProperties.
        pageAnalytics.trackLoad(
            section = createSection(
                searchIds = searchIds,
                eventName = "cross_retailer_search_result.load",
                trackable = elements.first(),
                elements = elements.map { it.mapToElement() },
                parameters = listOf(MapParameters(data.trackingProperties))
            ),
            additionalProperties = data.trackingProperties
        )
    }

    fun trackEngagement(
        searchIds: ICCrossRetailerSearchIds,
        data: ICCrossRetailerData,
        trackable: ICCrossRetailerSearchTrackable
    ) {
        val element = trackable.mapToElement()
        // The click type is recorded both as the engagement type argument and inside the
        // engagementDetails properties map.
        val clickType = ICEngagementType.CLICK
        // The section reuses the display event name, while the event sent here is named
        // engagement.
        pageAnalytics.trackClick(
            section = createSection(
                searchIds = searchIds,
                eventName = "cross_retailer_search_result.display",
                trackable = trackable,
                elements = listOf(element),
                parameters = emptyList()
            ),
            element = element,
            event = TrackingEvent.create("cross_retailer_search_result.engagement", ICGraphQLMapWrapper(data.trackingProperties)),
            engagementType = clickType,
            engagementDetails = ICEngagementDetails(
                properties = mapOf("engagement_type" to clickType)
            ),
            additionalProperties = data.trackingProperties
        )
    }

    fun trackDisplay(
        searchIds: ICCrossRetailerSearchIds,
        data: ICCrossRetailerData,
        trackable: ICCrossRetailerSearchTrackable,
        type: ICViewPortEvent.TYPE
    ) {
        val element = trackable.mapToElement()
        pageAnalytics.trackViewable(
            section = createSection(
                searchIds = searchIds,
                eventName = "cross_retailer_search_result.display",
                trackable = trackable,
                elements = listOf(element),
                parameters = listOf(
                    KeyValueParameter(
                        key = "display_details",
                        value = buildMap {
                            // The display type is the viewport event type's eventKey, so each
                            // viewport event type yields its own display_details.
                            put("display_type", type.eventKey)
                            put("display_position", trackable.index)
                            // Every result reports column 1. Only retailers also get grid_row, set
                            // to one more than their index: a retailer at index 2 reports
                            // display_position 2 and grid_row 3.
                            put("grid_column", 1)
                            if (trackable is ICCrossRetailerSearchTrackable.Retailer) {
                                put("grid_row", trackable.index + 1)
                            }
                        }
                    )
                )
            ),
            element = element,
            event = TrackingEvent.create("cross_retailer_search_result.display", ICGraphQLMapWrapper(data.trackingProperties)),
            extra = data.trackingProperties
        )
    }

    /**
     * Precondition: elements must not be empty, because first() is taken without a check. Even so,
     * the section type comes from trackable, not from the elements.
     */
    fun createSection(
        searchIds: ICCrossRetailerSearchIds,
        eventName: String,
        trackable: ICCrossRetailerSearchTrackable,
        elements: List<ICElement<*>>,
        parameters: List<ICAnalyticsParameter>
    ): ICSection<*> {
        // A one-element section uses this element. For a list, only the full list is used and this
        // value is ignored.
        val element = elements.first()
        val idParams = ICCrossRetailerIdAnalyticsParameter(
            searchIds = searchIds
        )
        // The content type and the load tracking event both use eventName, the latter with an
        // empty GraphQL map. The format is always vertical scroll, whatever the trackable.
        val sectionProps = ICSectionProps(
            pageLoadId = idParams,
            properties = parameters,
            contentType = eventName,
            type = trackable.elementType,
            format = ICFormat.VERTICAL_SCROLL,
            loadTracking = TrackingEvent.create(eventName, ICGraphQLMapWrapper.EMPTY)
        )
        // A single element yields ICSection.Single; two or more yield ICSection.List. Click and
        // display calls always pass one element, so only trackLoad can produce a list.
        return if (elements.size == 1) {
            ICSection.Single(
                props = sectionProps,
                element = element
            )
        } else {
            ICSection.List(
                props = sectionProps,
                elements = elements
            )
        }
    }
}
