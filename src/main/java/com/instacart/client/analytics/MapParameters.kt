/*
 * Copies every entry of the given map into the params. A null map adds nothing.
 */
package com.instacart.client.analytics

data class MapParameters(
    val map: Map<String, Any?>?
) : ICAnalyticsParameter {

    override fun apply(params: MutableMap<String, Any?>) {
        map?.let {
            params.putAll(it)
        }
    }
}
