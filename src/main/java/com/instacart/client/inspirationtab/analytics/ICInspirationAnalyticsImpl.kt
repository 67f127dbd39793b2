/*
 * Turns inspiration feed events into `ICPageAnalytics.track` calls, each with an extras map built
 * fresh by `extras`. Every method adds a call-time timestamp, `page_details` (with `sessionId` as
 * `page_id` and a fixed page type) and `page_view_id` from `pageLoadId`. Item methods add element
 * data on top of these. The only shared state is `displayTracker`, which makes display events fire
 * once per element load id for the life of this instance.
 */
package com.instacart.client.inspirationtab.analytics

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.inspirationtab.data.ICInspirationRecipe
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICPageAnalytics

class ICInspirationAnalyticsImpl(
    private val pageAnalytics: ICPageAnalytics
): ICInspirationAnalytics {

    // Element load ids that already produced a display event
    private val displayTracker = mutableListOf<String>()


    /**
     * A new map is made on every call and `block` fills it as its receiver, so no event shares
     * mutable extras with another.
     */
    private inline fun extras(
        block: MutableMap<String, Any?>.() -> Unit
    ): Map<String, Any?> {
        return mutableMapOf<String, Any?>().also(block)
    }

    override fun trackEngagement(
        pageLoadId: String,
        sessionId: String,
        event: TrackingEvent,
        element: ICElement<ICInspirationRecipe>
    ) {
        pageAnalytics.track(
            event = event,
            extras =
                extras {
                    this["element_load_id"] = element.elementLoadId
                    // Epoch milliseconds rendered as a string, read when this event is built.
                    this["timestamp"] = System.currentTimeMillis().toString()
                    this["page_view_id"] = pageLoadId
                    this["page_details"] = mapOf("page_id" to sessionId, "page_type" to "inspiration_feed")
                    // `action_value` holds the recipe's id value, and the caller's `event` is
                    // forwarded as given.
                    this["engagement_details"] = mutableMapOf<String, Any?>(
                        "action_value" to element.data.id.value
                    )
                }
        )
    }


    override fun trackItemDisplay(
        pageLoadId: String,
        sessionId: String,
        eventName: String,
        element: ICElement<ICInspirationRecipe>
    ) {
        // The first call for load id "a" records it and tracks, and later calls for "a" do
        // nothing. The check is a linear scan of the list.
        if(!displayTracker.contains(element.elementLoadId)) {
            displayTracker.add(element.elementLoadId)

            pageAnalytics.track(
                event = TrackingEvent(
                    name = eventName, properties = ICGraphQLMapWrapper.EMPTY
                ),
                extras =
                    extras {
                        this["element_load_id"] = element.elementLoadId
                        this["timestamp"] = System.currentTimeMillis().toString()
                        this["page_details"] = mapOf("page_id" to sessionId, "page_type" to "inspiration_feed")
                        this["page_view_id"] = pageLoadId
                        this["display_details"] = mapOf(
                            "display_type" to "pixel_view"
                        )
                    }
            )
        }
    }

    override fun trackItemLoad(
        pageLoadId: String,
        sessionId: String,
        eventName: String,
        item: ICElement<ICInspirationRecipe>,
        index: Int
    ) {
        pageAnalytics.track(
            event = TrackingEvent(
                name = eventName, properties = ICGraphQLMapWrapper.EMPTY
            ),
            extras =
                extras {
                    // These are copied first, so any same-named keys set below overwrite values
                    // from `additionalProperties`.
                    this.putAll(item.additionalProperties)
                    // `toMutableMap` copies `elementDetails`, so the item's own map is left
                    // unchanged. Both rank keys get the same value, e.g. index 3 sets
                    // `in_section_rank` and `page_display_position` to 3.
                    this["element_details"] = item.elementDetails.toMutableMap().apply {
                        this["in_section_rank"] = index
                        this["page_display_position"] = index
                        this["element_value"] = item.data.title
                    }
                    this["element_load_id"] = item.elementLoadId
                    this["timestamp"] = System.currentTimeMillis().toString()
                    this["page_details"] = mapOf("page_id" to sessionId, "page_type" to "inspiration_feed")
                    this["page_view_id"] = pageLoadId

                }
        )
    }

    override fun trackPageView(pageLoadId: String, sessionId: String) {
        // This map is built once and passed to both events below, so they carry the same timestamp
        // and identical extras.
        val pageExtras = extras {
            this["timestamp"] = System.currentTimeMillis().toString()
            this["page_details"] = mapOf("page_id" to sessionId, "page_type" to "inspiration_feed")
            this["page_view_id"] = pageLoadId
        }
        // The feed-specific view event is sent first, then the generic `page.view` event.
        pageAnalytics.track(
            event = pageViewEvent,
            extras = pageExtras
        )
        pageAnalytics.track(
            event = pageEvent,
            extras = pageExtras
        )
    }

    override fun trackReload(pageLoadId: String, sessionId: String, eventName: String) {
        pageAnalytics.track(
            event = TrackingEvent(
                name = eventName, properties = ICGraphQLMapWrapper.EMPTY
            ),
            extras =
                extras {
                    this["timestamp"] = System.currentTimeMillis().toString()
                    this["page_details"] = mapOf("page_id" to sessionId, "page_type" to "inspiration_feed")
                    this["page_view_id"] = pageLoadId
                }
        )
    }

    /**
     * Same extras as `trackReload`, so the two differ only in the event name the caller passes.
     */
    override fun trackScroll(
        pageLoadId: String,
        sessionId: String,
        eventName: String
    ) {
        pageAnalytics.track(
            event = TrackingEvent(
                name = eventName, properties = ICGraphQLMapWrapper.EMPTY
            ),
            extras =
                extras {
                    this["timestamp"] = System.currentTimeMillis().toString()
                    this["page_details"] = mapOf("page_id" to sessionId, "page_type" to "inspiration_feed")
                    this["page_view_id"] = pageLoadId
                }
        )
    }

    /**
     * Fixed events with empty properties, reused on every `trackPageView` call.
     */
    private companion object {
        private val pageViewEvent = TrackingEvent(
            name = "inspiration_feed.page_view",
            properties = ICGraphQLMapWrapper.EMPTY
        )

        private val pageEvent = TrackingEvent(
            name = "page.view",
            properties = ICGraphQLMapWrapper.EMPTY
        )

    }
}
