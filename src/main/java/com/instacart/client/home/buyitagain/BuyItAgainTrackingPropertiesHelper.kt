/*
 * Builds a new tracking event with the same name, where each map-valued property is wrapped and
 * passed through toEventProperties with the single key/value pair; other properties are copied
 * unchanged.
 */
@file:JvmName("BuyItAgainTrackingPropertiesHelper")

package com.instacart.client.home.buyitagain

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.toEventProperties
import com.instacart.client.graphql.core.fragment.TrackingEvent

// Rebuilds every map-valued property of the event with key set to replacementValue.
@Suppress("UNCHECKED_CAST")
fun configureGenericTrackingProperties(event: TrackingEvent, key: String, replacementValue: String): TrackingEvent {
    val mapKeys = event.properties.value.entries.filter { it.value is Map<*, *> }

    // toMutableMap makes a new map, so the original event's properties stay untouched.
    val d = event.properties.value.toMutableMap()

    mapKeys.forEach { entry ->
        (entry.value as? Map<*, *>)?.let {
            d[entry.key] = ICGraphQLMapWrapper(it as Map<String, Any?>).toEventProperties(mapOf(key to replacementValue))
        }
    }

    // The result is a new event; the input event is not modified.
    return TrackingEvent(name = event.name, properties = ICGraphQLMapWrapper(d))
}
