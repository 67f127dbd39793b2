/*
 * Parses a typed data dependency and its timestamp from JSON.
 */
package com.instacart.client.api.containers

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.core.time.Milliseconds

data class ICDataDependency(
    @JsonProperty("timestamp")
    private val timestampWrapper: TimeStamp = TimeStamp(value = Milliseconds(0)),
    @JsonProperty("type")
    val type: String = ""
) {
    /**
     * Unwraps the timestamp, which is zero milliseconds when the JSON has none.
     */
    val timeStamp: Milliseconds = timestampWrapper.value
}
