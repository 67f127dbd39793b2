/*
 * Copies a string-keyed map into Segment Properties sized to the map.
 */
package com.instacart.client.api.analytics

import com.segment.analytics.Properties

fun Map<String, Any>.toProperties(): Properties {
    return Properties(this.size).apply {
        putAll(this@toProperties)
    }
}
