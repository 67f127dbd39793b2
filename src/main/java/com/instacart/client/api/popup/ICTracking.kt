/*
 * Holds an event name and parameter map read from JSON, plus the Trackable contract for types that
 * may carry one.
 */
package com.instacart.client.api.popup

import com.fasterxml.jackson.annotation.JsonProperty

data class ICTracking(
    @JsonProperty("event") val event: String = "",
    @JsonProperty("params") val params: Map<String, Any> = emptyMap()
) {
    /**
     * Data-class equality compares both fields, so only an instance equal to the all-defaults one
     * counts as empty.
     */
    fun isEmpty(): Boolean = this == EMPTY

    fun isNotEmpty(): Boolean = !isEmpty()

    interface Trackable {
        val tracking: ICTracking?
    }

    companion object {
        val EMPTY = ICTracking()
    }
}
