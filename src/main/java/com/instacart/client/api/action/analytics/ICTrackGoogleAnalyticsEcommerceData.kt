/*
 * Models a list of Google Analytics ecommerce events read from the JSON key tracking_params. Each
 * event exposes its transaction fields as a flat map. TransactionData builds that map, leaving out
 * null fields, and EcommerceEvent passes it through unchanged.
 */
package com.instacart.client.api.action.analytics

import com.fasterxml.jackson.annotation.JsonProperty

data class ICTrackGoogleAnalyticsEcommerceData(
    @JsonProperty("tracking_params")
    val ecommerceEvents: List<EcommerceEvent> = listOf()
) : ICAnalyticsAction.Data {

    data class EcommerceEvent(
        @JsonProperty("data")
        val transactionData: TransactionData = TransactionData(),

        @JsonProperty("name")
        val name: String = ""
    ) {
        val trackingParams: Map<String, Any> get() = transactionData.trackingParams
    }

    data class TransactionData(
        @JsonProperty("affiliation")
        val affiliation: String? = null,

        @JsonProperty("id")
        val id: String? = null,

        @JsonProperty("revenue")
        val revenue: Double? = null,

        @JsonProperty("tax")
        val tax: Double? = null,

        @JsonProperty("currency")
        val currency: String? = null
    ) {
        /**
         * Builds a new map on every access. For example, with only id "7" and revenue 12.5 set,
         * the map holds just those two keys.
         */
        val trackingParams: Map<String, Any> get() {
            return mutableMapOf<String, Any>().apply {
                putNotNull("affiliation", affiliation)
                putNotNull("id", id)
                putNotNull("revenue", revenue)
                putNotNull("tax", tax)
                putNotNull("currency", currency)
            }
        }
    }
}

/**
 * Skips the put when the key or the value is null, so the map never stores nulls.
 */
private fun <K, V> MutableMap<K, V>.putNotNull(key: K?, value: V?) {
    if (key != null && value != null) {
        put(key, value)
    }
}
