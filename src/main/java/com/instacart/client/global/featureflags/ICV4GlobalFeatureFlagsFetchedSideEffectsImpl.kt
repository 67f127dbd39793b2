/*
 * Copies each fetched flag into the matching item-details cache, so later readers of those caches
 * see the latest values.
 */
package com.instacart.client.global.featureflags

import com.instacart.client.itemdetails.ICItemDetailIdsFeatureFlagCache
import com.instacart.client.itemdetailsv4.ICItemDetailV4FeatureFlagCache

class ICV4GlobalFeatureFlagsFetchedSideEffectsImpl(
    private val itemDetailsIdsCache: ICItemDetailIdsFeatureFlagCache,
    private val itemDetailsV4Cache: ICItemDetailV4FeatureFlagCache
) : ICV4GlobalFeatureFlagsFetchedSideEffects {
    /**
     * Overwrites both caches on every call; nothing is merged with earlier values.
     */
    override fun invokeEffectsFor(flags: ICV4FeatureFlags) {
        itemDetailsIdsCache.isIdsEnabled = flags.isIdsItemDetailsEnabled
        itemDetailsV4Cache.isV4Enabled = flags.isItemDetailsV4Enabled
    }
}
