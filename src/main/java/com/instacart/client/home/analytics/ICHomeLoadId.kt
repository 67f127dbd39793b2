/*
 * An analytics parameter that writes its value under the "home_load_id" key; by default each
 * instance gets a new random UUID.
 */
package com.instacart.client.home.analytics

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.core.randomUUID

data class ICHomeLoadId(val value: String = randomUUID()) : ICAnalyticsParameter {
    override fun apply(params: MutableMap<String, Any?>) {
        // Replaces any existing home_load_id entry in params.
        params["home_load_id"] = value
    }

    companion object {
        /**
         * A shared constant instance with an empty value.
         */
        @JvmField
        val EMPTY = ICHomeLoadId(value = "")
    }
}
