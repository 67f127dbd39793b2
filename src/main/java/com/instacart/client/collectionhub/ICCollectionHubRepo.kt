/*
 * Declares the data source behind the collection hub, and every fetch takes a caller-supplied
 * cache key. The hub and banner data come back as Observables of UCE states whose error side is an
 * ICRetryableException, so they can emit more than once. Layout, placements, collection products
 * and current location are one-shot Singles.
 */
package com.instacart.client.collectionhub

import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ICCollectionHubRepo {

  /**
   * Holds every input for fetchCollectionProducts. collectionId and collectionSlug are each
   * nullable, and filters is a list of pairs, so the same key may appear more than once.
   */
  data class CollectionProductsQueryParams(
      val cacheKey: String,
      val retailerId: String,
      val postalCode: String,
      val coordinates: Coordinates,
      val collectionId: String?,
      val collectionSlug: String?,
      val collectionHubCategory: String,
      val first: Int,
      val productLimit: Int?,
      val filters: List<Pair<String, String>>
  )

  fun fetchCollectionHub(
      cacheKey: String,
      postalCode: String,
      coordinates: Coordinates,
      zoneId: String,
      addressId: String?,
      collectionHubCategory: String
  ): Observable<UCE<GetCollectionHubQuery.AvailableRetailerServicesCollection, ICRetryableException>>

  fun fetchBannerData(cacheKey: String, bannerId: String): Observable<UCE<GetBannerDataQuery.Data, ICRetryableException>>

  fun fetchLayout(cacheKey: String, collectionHubCategory: String): Single<CollectionHubLayoutQuery.ViewLayout>

  /**
   * bannerCacheKey is nullable, unlike the root cache key.
   */
  fun fetchOnLoadPlacement(rootCacheKey: String, postalCode: String, category: String, bannerCacheKey: String?): Single<OnLoadCollectionHubPlacementQuery.Data>

  fun fetchPlacements(cacheKey: String, postalCode: String, category: String): Single<CollectionHubPlacementsQuery.Data>

  fun fetchCollectionProducts(params: CollectionProductsQueryParams): Single<CollectionProductsQuery.CollectionProducts>

  fun fetchCurrentLocation(cacheKey: String): Single<CurrentLocationQuery.Data>
}
