/*
 * Convenience overloads that build the property map, then forward to track(name, eventProperties).
 */
package com.instacart.client.api.analytics

import com.segment.analytics.Properties

/**
 * Because this is inline, a return inside the builder exits the caller and skips the track call.
 */
inline fun ICAnalyticsInterface.track(name: String, builder: (eventProperties: MutableMap<String, Any?>) -> Unit) {
    val properties: Properties = Properties()
    builder(properties)
    track(name, properties)
}

fun ICAnalyticsInterface.track(
    trackable: ICTrackable,
    key: String,
    extraTrackingParams: Map<String, Any?> = emptyMap()
) {
    // Does nothing when the trackable has no event name under key.
    val eventName: String = trackable.trackingEventNames[key] ?: return
    // For example, flow "cart" and event "view" give "cart.view".
    val fullName: String = trackable.trackingParams.getString(ICAnalyticsProps.PARAM_PRODUCT_FLOW)
        ?.let { "$it.$eventName" }
        ?: eventName

    // On duplicate keys the extra params win, since map plus keeps the right-hand value.
    track(fullName, trackable.trackingParams.all + extraTrackingParams)
}
