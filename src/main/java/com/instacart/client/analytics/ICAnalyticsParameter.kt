package com.instacart.client.analytics

/**
 * Puts a set of values into an analytics parameter map, to avoid repeating the same keys.
 * It may silently override existing keys, so be aware that it is applied **AFTER** the values
 * already put on the map you pass in.
 */
interface ICAnalyticsParameter {

    /**
     * Writes its values into params, overwriting any keys already present.
     */
    fun apply(params: MutableMap<String, Any?>)

    companion object {
        // Shared no-op parameter; applying it leaves the map unchanged.
        val EMPTY: ICAnalyticsParameter = object : ICAnalyticsParameter {
            override fun apply(params: MutableMap<String, Any?>) {
                // Do nothing
            }
        }
    }
}
