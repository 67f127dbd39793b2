/*
 * Turns autosuggest session activity into analytics events. Enter and exit go straight to the
 * general analytics tracker as flat property maps. Load, engagement and display wrap suggestion
 * terms as page elements inside a section and send them through page analytics. Every event starts
 * from the same base map, which carries the session id and an autosuggestion content type.
 * Engagement also posts the term's click tracking parameters to the autosuggest API in the
 * background.
 */
package com.instacart.client.autosuggest.analytics

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.autosuggest.ICAutosuggestTerm
import com.instacart.client.autosuggest.ICAutosuggestionType
import com.instacart.client.autosuggest.api.ICAutosuggestApi
import com.instacart.client.graphql.core.create
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.logging.ICLog
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps

class ICAutosuggestAnalyticsImpl(
    private val apiServer: ICApiServer,
    private val analytics: ICAnalyticsInterface,
    private val pageAnalytics: ICPageAnalytics
) : ICAutosuggestAnalytics {

    /**
     * Returns a fresh mutable map on every call, so each tracking method can add its own keys
     * without leaking them into other events.
     */
    private fun createBaseProperties(sessionId: String): MutableMap<String, Any?> {
        return mutableMapOf(
            "autosuggestion_session_id" to sessionId,
            "content_type" to "autosuggestion"
        )
    }

    /**
     * Builds the section that groups the given elements. The tracking name becomes both the
     * section type and the load tracking event name, with empty event properties, and the page
     * load id is the parameter object that contributes nothing.
     */
    private fun createSection(
        trackingName: String,
        elements: List<ICElement<ICAutosuggestTerm>>
    ): ICSection<ICAutosuggestTerm> {
        // The list must not be empty, because first() throws NoSuchElementException otherwise; an
        // empty results list passed to trackAutosuggestLoad would reach this.
        val element = elements.first()
        val props = ICSectionProps(
            pageLoadId = ICAutosuggestLoadId,
            type = trackingName,
            contentType = "autosuggestion",
            loadTracking = TrackingEvent.create(trackingName, ICGraphQLMapWrapper.EMPTY)
        )
        // One element yields a Single section, as in the engagement and display paths that pass
        // listOf(element). Two or more yield a List section holding all of them, and the first
        // element is then unused.
        return if (elements.size == 1) {
            ICSection.Single(
                props = props,
                element = element
            )
        } else {
            ICSection.List(
                props = props,
                elements = elements
            )
        }
    }

    /**
     * Uses the term's own load id as the element id and all of its tracking params as extra
     * element properties.
     */
    private fun mapToElement(term: ICAutosuggestTerm): ICElement<ICAutosuggestTerm> {
        return ICElement(
            elementLoadId = term.elementLoadId,
            data = term,
            additionalProperties = term.trackingParams.all
        )
    }

    override fun trackAutosuggestEnter(sessionId: String, source: String) {
        val properties: MutableMap<String, Any?> = createBaseProperties(sessionId)
        properties["source"] = source
        analytics.track("autosuggest.enter", properties)
    }

    override fun trackAutosuggestExit(sessionId: String, method: ICAutosuggestExitMethod) {
        val properties = createBaseProperties(sessionId)
        // Sends the enum's raw string, e.g. tapped_suggestion, rather than the enum name.
        properties["method"] = method.rawValue
        analytics.track("autosuggest.exit", properties)
    }

    override fun trackAutosuggestLoad(sessionId: String, type: ICAutosuggestionType, results: List<ICAutosuggestTerm>) {
        val properties = createBaseProperties(sessionId)
        // section_name carries the suggestion type's raw value and travels as extra properties on
        // the load, not inside the section props.
        properties["section_name"] = type.rawValue
        val sectionEvent = "autosuggest.load"
        val section = createSection(sectionEvent, results.map(::mapToElement))
        pageAnalytics.trackLoad(section, additionalProperties = properties)
    }

    override fun trackAutosuggestionEngagement(sessionId: String, term: ICAutosuggestTerm) {
        val properties = createBaseProperties(sessionId)
        val element = mapToElement(term)
        val sectionEvent = "autosuggest.engagement"
        val section = createSection(sectionEvent, listOf(element))
        // Reports the click through page analytics with the base properties as event properties
        // and the term's click tracking params as additional properties.
        pageAnalytics.trackClick(
            section = section,
            element = element,
            event = TrackingEvent(name = sectionEvent, properties = ICGraphQLMapWrapper(properties)),
            engagementType = ICEngagementType.CLICK,
            additionalProperties = term.clickTrackingParams.all
        )

        // also report the click tracking params to the autosuggest tracking endpoint
        val disposable = apiServer.createRequestCompletable(ICAutosuggestApi::class) {
            // Posts the same click tracking params as the request body. Success or failure is only
            // logged when debug logging is on, so a failed post never reaches the caller.
            trackEvent(body = term.clickTrackingParams.all)
        }.subscribe(
            {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("Logged v3 autosuggest tracking to server")
                }
            },
            { error ->
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d(error.toString())
                }
            }
        )
        if (ICLog.isDebugLoggingEnabled) {
            ICLog.d(disposable.toString())
        }
    }

    override fun trackDisplay(sessionId: String, event: ICAutosuggestDisplayEvent) {
        val baseProperties = createBaseProperties(sessionId)
        // Sends a position one higher than the term's value, so a term at position 0 is reported
        // as 1.
        baseProperties["position"] = event.term.position + 1
        // Only FIRST_PIXEL picks the pixel-view event and trackFirstPixel; SUBSTANTIVE gets the
        // substantive-view event and trackViewable.
        val isFirstPixel = event.type == ICAutosuggestDisplayEventType.FIRST_PIXEL
        val eventName = if (isFirstPixel) {
            "autosuggest.display_pixel_view"
        } else {
            "autosuggest.display_substantive_view"
        }
        val element = mapToElement(event.term)
        val section = createSection(eventName, listOf(element))
        // The same base map serves both as the event properties and as the extra map passed
        // alongside.
        if (isFirstPixel) {
            pageAnalytics.trackFirstPixel(
                section = section,
                element = element,
                event = TrackingEvent(name = eventName, properties = ICGraphQLMapWrapper(baseProperties)),
                extra = baseProperties
            )
        } else {
            pageAnalytics.trackViewable(
                section = section,
                element = element,
                event = TrackingEvent(name = eventName, properties = ICGraphQLMapWrapper(baseProperties)),
                extra = baseProperties
            )
        }
    }
}
