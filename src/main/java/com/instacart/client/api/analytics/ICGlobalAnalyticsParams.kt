package com.instacart.client.api.analytics

import com.instacart.client.api.user.ICV3Bundle

/**
 * Holds params that should be globally added to all analytics.
 */
data class ICGlobalAnalyticsParams(
    val userBundleParams: Map<String, Any> = emptyMap()
) {

    companion object {
        /**
         * Create and filter out params we do not want to track in [ICV3Bundle]
         */
        fun create(v3Bundle: ICV3Bundle): ICGlobalAnalyticsParams {
            return create(v3Bundle.trackingParams)
        }

        fun create(trackingParams: ICTrackingParams): ICGlobalAnalyticsParams {
            // The result is every tracking param except "api_version". If that key is absent, the
            // map is unchanged.
            return ICGlobalAnalyticsParams(trackingParams.all - "api_version")
        }
    }
}
