/*
 * Loads collection hub data over GraphQL through apolloApi: the hub's retailer list, a
 * collection's products, the current location, the view layout, banner data and placements. Most
 * methods return a one-shot Single from apolloApi.query, sometimes mapped down to one field of the
 * response. fetchCollectionHub and fetchBannerData instead return an Observable of UCE states,
 * driven by a relay that can rerun the query. fetchCollectionProducts chains two calls: it first
 * gets an inventory session token from inventorySessionRepo and only then queries products with
 * that token. The "deals_tab" category changes the sort order in both the hub query and the
 * products query.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.core.type.CollectionsCollectionProductsOrderBy
import com.instacart.client.graphql.core.type.ContentManagementVisibilityConditionParams
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.core.type.ResolversRetailersAvailableRetailerServicesCollectionResolverAvailableRetailerServicesOrderBy
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.graphql.core.type.UsersCoordinatesInput
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo
import com.instacart.client.lce.utils.ICLceUtilsSwitchMapFunction
import com.instacart.client.lce.utils.ICRetryableException
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICCollectionHubRepoImpl(
    private val inventorySessionRepo: ICRetailerInventorySessionRepo,
    private val apolloApi: ICApolloApi
) : ICCollectionHubRepo {
    override fun fetchCollectionHub(
        cacheKey: String,
        postalCode: String,
        coordinates: Coordinates,
        zoneId: String,
        addressId: String?,
        collectionHubCategory: String
    ): Observable<UCE<GetCollectionHubQuery.AvailableRetailerServicesCollection, ICRetryableException>> {
        // Only the exact string "deals_tab" selects LAST_ORDERED_AT_CONTRACTUAL_BOOSTING_DISABLED,
        // and every other category value falls back to UNSORTED.
        val orderBy = when (collectionHubCategory) {
            "deals_tab" -> ResolversRetailersAvailableRetailerServicesCollectionResolverAvailableRetailerServicesOrderBy.LAST_ORDERED_AT_CONTRACTUAL_BOOSTING_DISABLED
            else -> ResolversRetailersAvailableRetailerServicesCollectionResolverAvailableRetailerServicesOrderBy.UNSORTED
        }

        // The query is wrapped in a lambda rather than run once, so each restart builds a fresh
        // Single from the same arguments. zoneId is a non-null String here, so its Input is always
        // present, while a null addressId becomes an absent Input.
        val factory = {
            apolloApi.query(
                cacheKey,
                GetCollectionHubQuery(
                    postalCode = postalCode,
                    coordinates = UsersCoordinatesInput(coordinates.latitude, coordinates.longitude),
                    zoneId = Input.fromNullable(zoneId),
                    addressId = Input.fromNullable(addressId),
                    category = collectionHubCategory,
                    orderBy = orderBy
                )
            ).map { data -> data.availableRetailerServicesCollection }
        }
        val relay = PublishRelay.create<Unit>().toSerialized()
        // startWithItem(Unit) fires the first query on subscription, and every later Unit accepted
        // by the relay makes switchMap drop the query in flight and call the factory again. The
        // same serialized relay is also handed to ICLceUtilsSwitchMapFunction.
        return relay.startWithItem(Unit).switchMap(ICLceUtilsSwitchMapFunction(factory, relay))
    }

    /**
     * The filters map always becomes a present list of FilterInput key/value pairs, so an empty
     * map sends an empty list rather than an absent value. The session is always requested for
     * Service.DELIVERY, and an error from the token Single ends the chain before the products
     * query is built.
     */
    override fun fetchCollectionProducts(params: ICCollectionHubRepo.CollectionProductsQueryParams): Single<CollectionProductsQuery.CollectionProducts> {
        // Only "deals_tab" sends an explicit DISCOUNTQUALITYSCORE order; for any other category
        // the variable is left absent, so the request carries no orderBy.
        val orderBy: Input<CollectionsCollectionProductsOrderBy> = if (params.collectionHubCategory == "deals_tab") {
            Input.optional(CollectionsCollectionProductsOrderBy.DISCOUNTQUALITYSCORE)
        } else {
            Input.absent()
        }

        // The inventory session token is resolved first, because the products query is scoped to
        // that session.
        return inventorySessionRepo.fetchSingle(
            cacheKey = params.cacheKey,
            coordinates = CoordinatesInput(latitude = params.coordinates.latitude, longitude = params.coordinates.longitude),
            postalCode = params.postalCode,
            retailerId = params.retailerId,
            serviceType = Service.DELIVERY
        ).flatMap { token ->
            apolloApi.query(
                cacheKey = params.cacheKey,
                query = CollectionProductsQuery(
                    retailerInventorySessionToken = token,
                    id = Input.optional(params.collectionId),
                    slug = Input.optional(params.collectionSlug),
                    first = params.first,
                    productLimit = Input.optional(params.productLimit),
                    orderBy = orderBy,
                    filters = Input.fromNullable(params.filters.map { (key, value) -> FilterInput(key, value) })
                )
            ).map { data -> data.collectionProducts }
        }
    }

    override fun fetchCurrentLocation(cacheKey: String): Single<CurrentLocationQuery.Data> {
        return apolloApi.query(
            cacheKey = cacheKey,
            query = CurrentLocationQuery()
        )
    }

    override fun fetchLayout(cacheKey: String, collectionHubCategory: String): Single<CollectionHubLayoutQuery.ViewLayout> {
        return apolloApi.query(
            cacheKey = cacheKey,
            query = CollectionHubLayoutQuery(collectionHubCategory)
        ).map { data ->
            data.viewLayout
        }
    }

    /**
     * Uses the same relay-driven restart pattern as fetchCollectionHub, but emits the whole
     * response data without mapping it.
     */
    override fun fetchBannerData(cacheKey: String, bannerId: String): Observable<UCE<GetBannerDataQuery.Data, ICRetryableException>> {
        val factory = {
            apolloApi.query(cacheKey, GetBannerDataQuery(bannerId = bannerId))
        }
        val relay = PublishRelay.create<Unit>().toSerialized()
        return relay.startWithItem(Unit).switchMap(ICLceUtilsSwitchMapFunction(factory, relay))
    }

    /**
     * The Apollo cache key is rootCacheKey, while bannerCacheKey goes into the query's own
     * cacheKey variable: a null bannerCacheKey is sent as absent, any other value as present.
     * category only reaches the query through the visibility conditions.
     */
    override fun fetchOnLoadPlacement(rootCacheKey: String, postalCode: String, category: String, bannerCacheKey: String?): Single<OnLoadCollectionHubPlacementQuery.Data> {
        return apolloApi.query(
            cacheKey = rootCacheKey,
            query = OnLoadCollectionHubPlacementQuery(
                postalCode = postalCode,
                cacheKey = bannerCacheKey?.let { Input.fromNullable(it) } ?: Input.absent(),
                visibilityConditions = Input.fromNullable(ContentManagementVisibilityConditionParams(collectionHubCategory = Input.fromNullable(category)))
            )
        )
    }

    override fun fetchPlacements(cacheKey: String, postalCode: String, category: String): Single<CollectionHubPlacementsQuery.Data> {
        return apolloApi.query(
            cacheKey = cacheKey,
            query = CollectionHubPlacementsQuery(postalCode = postalCode)
        )
    }
}
