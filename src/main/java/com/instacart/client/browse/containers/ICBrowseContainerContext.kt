/*
 * Bundles the logged-in configuration, container path, retailer and query params needed to request
 * a browse container, and derives the container key and item feature flags from them. The
 * secondary constructor pulls the cache key, retailer and tracking params from the configuration's
 * bundle. containerKey is computed lazily on first access, while appliedFilterCount is recomputed
 * on every read.
 */
package com.instacart.client.browse.containers

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.mergeWith
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.items.itemFeatureFlags
import com.instacart.client.items.ICItemFeatureFlags
import kotlin.LazyThreadSafetyMode

data class ICBrowseContainerContext(
    val loggedInConfiguration: ICLoggedInAppConfiguration,
    val cacheKey: String,
    val containerPath: String,
    val retailer: ICRetailer,
    val bundleTrackingParams: ICTrackingParams,
    val queryParams: ICBrowseContainerExtraQueryParams
) {

    /**
     * Requires the bundle to have a current retailer; if it is null, the !! throws
     * NullPointerException.
     */
    constructor(
        loggedInConfiguration: ICLoggedInAppConfiguration,
        containerPath: String,
        queryParams: ICBrowseContainerExtraQueryParams
    ) : this(
        loggedInConfiguration = loggedInConfiguration,
        cacheKey = loggedInConfiguration.bundle.cacheKey,
        containerPath = containerPath,
        retailer = loggedInConfiguration.bundle.currentRetailer!!,
        bundleTrackingParams = loggedInConfiguration.bundle.trackingParams,
        queryParams = queryParams
    )

    /**
     * Uses LazyThreadSafetyMode.NONE, so first access should happen on a single thread; the key
     * params merge sort, then filter, then base params.
     */
    val containerKey: ICContainerKey by lazy(LazyThreadSafetyMode.NONE) {
        ICContainerKey(
            containerPath,
            cacheKey,
            (queryParams.sortParams.mergeWith(queryParams.filterParams).mergeWith(queryParams.baseParams))
        )
    }
    val itemFeatureFlags: ICItemFeatureFlags = loggedInConfiguration.itemFeatureFlags()

    /**
     * Filters applied through the request: one per filter param or filter array param.
     */
    val appliedFilterCount: Int
        get() = queryParams.filterParams.params.size + queryParams.filterParams.arrayParams.size
}
