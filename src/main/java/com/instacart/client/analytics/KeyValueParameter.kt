/*
 * Writes one key and its value into the map, replacing any earlier value.
 */
package com.instacart.client.analytics

data class KeyValueParameter(
    val key: String,
    val value: Any?
) : ICAnalyticsParameter {

    override fun apply(params: MutableMap<String, Any?>) {
        params[key] = value
    }
}
