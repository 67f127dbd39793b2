package com.instacart.client.storefront.placement

import arrow.core.Option
import arrow.core.toOption
import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.graphql.core.type.ContentManagementVisibilityConditionParams
import com.instacart.client.storefront.OnLoadStorefrontPlacementQuery
import com.instacart.client.storefront.RefreshHeaderBackgroundColorQuery
import io.reactivex.rxjava3.core.Single

/**
 * Loads storefront placements through the Apollo API client.
 */
class ICStorefrontPlacementRepo(
    internal val apolloApi: ICApolloApi
) {

    /**
     * Queries the placement shown when the storefront loads, scoped to the collection hub when one
     * is given; [bannerCacheKey] is the banner cache key sent with the query.
     */
    fun cachedOnLoadMobilePlacement(
        cacheKey: String,
        retailerInventorySessionToken: String,
        bannerCacheKey: String?,
        collectionHubCollectionId: String?
    ): Single<OnLoadStorefrontPlacementQuery.Data> {
        val query = OnLoadStorefrontPlacementQuery(
            retailerInventorySessionToken = retailerInventorySessionToken,
            visibilityConditionParams = Input.fromNullable(
                ContentManagementVisibilityConditionParams(collectionHubId = Input.optional(collectionHubCollectionId))
            ),
            cacheKey = Input.optional(bannerCacheKey)
        )
        return apolloApi.query(cacheKey, query)
    }

    /**
     * The retailer's refreshed header background color; an unparsable hex gives an empty Option.
     */
    fun getRefreshedHeaderColor(retailerId: String, cacheKey: String): Single<Option<Int>> {
        return apolloApi.query(cacheKey, RefreshHeaderBackgroundColorQuery(id = retailerId))
            .map { data -> ICColorUtils.parse(data.retailer.refreshHeaderBackgroundColorHex).toOption() }
    }
}
