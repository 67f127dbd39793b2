package com.instacart.client.page.analytics

import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.layouts.ICLayoutAnalytics

/**
 * Sends section and element events of a page. Each event carries the section's page load id and
 * parameters, its "section_type" and "section_details"; element events add the element's load id,
 * details and properties. Null values are left out.
 */
class ICPageAnalytics(
    private val layoutAnalytics: ICLayoutAnalytics
) {

    fun track(event: TrackingEvent, extras: Map<String, Any?> = emptyMap()) {
        @Suppress("UNCHECKED_CAST")
        val values = extras.filterValues { it != null } as Map<String, Any>
        layoutAnalytics.track(event.name, event.properties, emptyMap(), values)
    }

    /**
     * Tracks the section's own load event; a section without one sends nothing.
     */
    fun trackLoad(
        section: ICSection<*>,
        rank: Int? = null,
        additionalProperties: Map<String, Any?>? = null
    ) {
        val event = section.props.loadTracking ?: return
        track(event, sectionParams(section, rank, additionalProperties))
    }

    fun trackFirstPixel(
        section: ICSection<*>,
        element: ICElement<*>,
        event: TrackingEvent,
        extra: Map<String, Any?> = emptyMap()
    ) {
        trackElement(section, element, event, null, null, extra)
    }

    fun trackViewable(
        section: ICSection<*>,
        element: ICElement<*>,
        event: TrackingEvent,
        extra: Map<String, Any?> = emptyMap()
    ) {
        trackElement(section, element, event, ICEngagementType.VIEWABLE, null, extra)
    }

    fun trackView(section: ICSection<*>, element: ICElement<*>, event: TrackingEvent) {
        trackViewable(section, element, event)
    }

    /**
     * A null event sends nothing.
     */
    fun trackClick(
        section: ICSection<*>,
        element: ICElement<*>?,
        event: TrackingEvent?,
        engagementType: ICEngagementType = ICEngagementType.CLICK,
        engagementDetails: ICEngagementDetails? = null,
        additionalProperties: Map<String, Any?> = emptyMap()
    ) {
        event ?: return
        trackElement(section, element, event, engagementType, engagementDetails, additionalProperties)
    }

    private fun trackElement(
        section: ICSection<*>,
        element: ICElement<*>?,
        event: TrackingEvent,
        engagementType: ICEngagementType?,
        engagementDetails: ICEngagementDetails?,
        extra: Map<String, Any?>
    ) {
        val params = sectionParams(section, null, null)
        if (element != null) {
            params["element_load_id"] = element.elementLoadId
            if (element.elementDetails.isNotEmpty()) {
                params["element_details"] = element.elementDetails
            }
            params.putAll(element.additionalProperties)
        }
        engagementType?.apply(params)
        engagementDetails?.apply(params)
        params.putAll(extra)
        track(event, params)
    }

    private fun sectionParams(
        section: ICSection<*>,
        rank: Int?,
        additionalProperties: Map<String, Any?>?
    ): MutableMap<String, Any?> {
        val props = section.props
        val params = mutableMapOf<String, Any?>()
        props.pageLoadId.apply(params)
        props.properties.forEach { it.apply(params) }
        params["section_type"] = props.type
        @Suppress("UNCHECKED_CAST")
        val details = additionalProperties?.filterValues { it != null } as Map<String, Any>?
        section.sectionDetails(rank, details).apply(params)
        params["timestamp"] = System.currentTimeMillis()
        return params
    }
}
