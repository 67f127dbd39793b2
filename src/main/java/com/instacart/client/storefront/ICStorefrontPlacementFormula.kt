/*
 * Loads the storefront placements for one retailer by running a GraphQL query through the repo's
 * Apollo API, then maps the response into an Output. The retry base class calls operation with an
 * Input. The input's cacheKey keys the query, and the token, retailer id, banner cache key and
 * collection id become query variables. ICStorefrontPlacementsMapper is built from the same input
 * and turns each query result into placements, tracking event names, item card config and layout
 * settings.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.storefront.analytics.ICStorefrontEventPropertyBuilder
import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICStorefrontPlacementFormula(
    val storefrontPlacementRepo: ICStorefrontPlacementRepo
) : ICRetryEventFormula<ICStorefrontPlacementFormula.Input, ICStorefrontPlacementFormula.Output>() {
    data class Input(
        val pageViewId: String,
        val cacheKey: String,
        val token: String,
        val retailerId: String,
        val bannerCacheKey: String?,
        val collectionHubCollectionId: String?,
    )

    data class Output(
        val placements: List<Placement>,
        val legacyStoreViewEventName: String?,
        val engagementTrackingEventName: String?,
        val displayTrackingEventName: String?,
        val itemCardConfig: ICItemCardConfig,
        val headerArrowLayoutVariant: Boolean,
        val layoutTrackingParams: ICGraphQLMapWrapper,
    )

    override fun operation(input: Input): Single<Output> {
        /**
         * fromNullable turns a null bannerCacheKey or collectionHubCollectionId into an absent
         * variable rather than an explicit null, so the query is sent without it.
         */
        return storefrontPlacementRepo.apolloApi.query(
            input.cacheKey,
            StorefrontPlacementsQuery(
                input.token,
                input.retailerId,
                ApolloInput.fromNullable(input.bannerCacheKey),
                ApolloInput.fromNullable(input.collectionHubCollectionId)
            )
        ).map(ICStorefrontPlacementsMapper(input))
    }

    /**
     * Pairs one raw placement from the query result with a formulaKey string and an analytics
     * property builder.
     */
    data class Placement(
        val formulaKey: String,
        val eventPropertyBuilder: ICStorefrontEventPropertyBuilder,
        val data: StorefrontPlacementsQuery.StorefrontPlacement
    )
}
