/*
 * Jackson-bound checkout input: a submit label and tracking event names, both empty when absent.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty

data class ICCheckoutInputParams(
    @JsonProperty("submit_label")
    val submitLabel: String = "",
    @JsonProperty("tracking_event_names")
    val trackingEventNames: Map<String, String> = emptyMap()
) {
    companion object {
        /**
         * Static field for Java callers, with every property at its default.
         */
        @JvmField
        val EMPTY = ICCheckoutInputParams()
    }
}
