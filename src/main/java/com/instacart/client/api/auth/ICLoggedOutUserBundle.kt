/*
 * Groups what a logged-out user receives: an optional cache key and initial container path,
 * tracking params, app configuration and countries. Each value defaults to null or empty.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry

data class ICLoggedOutUserBundle(
    @JsonProperty("cache_key")
    val cacheKey: String? = null,

    @JsonProperty("initial_container_path")
    val initialContainerPath: String? = null,

    @JsonProperty("tracking_params")
    val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("current_configuration")
    val currentConfiguration: ICAppConfigurationServerModel = ICAppConfigurationServerModel.EMPTY,

    @JsonProperty("countries")
    val countries: List<ICCountry> = emptyList()
) {
    companion object {
        /**
         * A shared all-default instance. ICLoggedOutUserBundleResponse uses it as the fallback
         * bundle.
         */
        val EMPTY = ICLoggedOutUserBundle()
    }
}
