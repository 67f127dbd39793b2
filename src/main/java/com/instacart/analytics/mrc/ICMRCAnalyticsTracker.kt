package com.instacart.analytics.mrc

/**
 * Tracks MRC ad analytics events.
 */
interface ICMRCAnalyticsTracker {
    /**
     * Queues an event to be processed asynchronously by the MRC tracking system. An event is only
     * tracked once the state it belongs to is complete; null events are ignored.
     *
     * @param event [ICMRCAnalyticsEvent]
     */
    fun onEvent(event: ICMRCAnalyticsEvent?)

    /**
     * Tracks any generic event. [onEvent] should implement a state machine; however this can be used
     * to track fire and forget events.
     */
    fun track(name: String?, properties: Map<String, Any?>)
}
