package com.instacart.client.page.analytics

import com.instacart.client.core.randomUUID

/**
 * One tracked element of a section: its data, the load id that ties its events together, the
 * "element_details" map and properties added to each of its events.
 */
data class ICElement<out T>(
    val elementLoadId: String = randomUUID(),
    val data: T,
    val elementDetails: Map<String, Any?> = emptyMap(),
    val additionalProperties: Map<String, Any?> = emptyMap()
)
