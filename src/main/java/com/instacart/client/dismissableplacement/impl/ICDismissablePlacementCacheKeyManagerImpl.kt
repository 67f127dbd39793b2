/*
 * Records a new random cache key each time a banner is dismissed, for each retailer and
 * cacheKeyType pair. The map answers lookups of the latest key, and the relay pushes each new key
 * to observers of that pair. Together they let a reader take the current value first and then
 * follow changes.
 */
package com.instacart.client.dismissableplacement.impl

import com.instacart.client.core.randomUUID
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

internal class ICDismissablePlacementCacheKeyManagerImpl : ICDismissablePlacementCacheKeyManager {
  /**
   * Holds the latest key per pair. Entries are overwritten but never removed.
   */
  private val dismissedPlacementCacheKeyMap = mutableMapOf<MapKey, String>()
  /**
   * This is a PublishRelay, so it holds no value and late subscribers see only future dismissals.
   */
  private val dismissedPlacementCacheKeyRelay = PublishRelay.create<Pair<MapKey, String>>()

  override fun bannerCacheKeyUpdates(retailerId: String, cacheKeyType: String): Observable<String> {
    return dismissedPlacementCacheKeyRelay
      .filter { MapKey(retailerId, cacheKeyType) == it.first }
      .map { it.second }
  }

  override fun bannerDismissed(retailerId: String, cacheKeyType: String) {
    // Each dismissal gets a fresh cache key so observers reload the placement
    val cacheKey = randomUUID()
    val mapKey = MapKey(retailerId, cacheKeyType)
    // The map is written before the relay emits, so an observer that calls bannerCacheKey when the
    // event arrives reads the new key.
    dismissedPlacementCacheKeyMap[mapKey] = cacheKey
    dismissedPlacementCacheKeyRelay.accept(Pair(mapKey, cacheKey))
  }

  override fun bannerCacheKey(retailerId: String, cacheKeyType: String): String? {
    // Returns null for a pair that has never been dismissed.
    return dismissedPlacementCacheKeyMap[MapKey(retailerId, cacheKeyType)]
  }

  /**
   * Data-class equality lets the map lookup and the update filter match on both fields.
   */
  private data class MapKey(
    val retailerId: String,
    val cacheKeyType: String,
  )
}
