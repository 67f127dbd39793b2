package com.instacart.client.dismissableplacement

import io.reactivex.rxjava3.core.Observable

/**
 * Provides the common cache key interactions needed to handle visibility of banners.
 */
interface ICDismissablePlacementCacheKeyManager {

  /**
   * Returns the latest identifier to use when caching the "dismissed" state of a banner.
   *
   * @param retailerId - the retailer id
   * @param cacheKeyType - the name of the cache key
   */
  fun bannerCacheKey(retailerId: String, cacheKeyType: String): String?

  /**
   * Returns a stream of cache key updates for a given [cacheKeyType] and [retailerId]
   */
  fun bannerCacheKeyUpdates(retailerId: String, cacheKeyType: String): Observable<String>

  /**
   *  Updates the cache keys that any banners may be relying on to update their dismissed state.
   */
  fun bannerDismissed(retailerId: String, cacheKeyType: String)
}
