/*
 * Holds one search response as immutable data: the query and search id, the primary result items
 * with several id lists kept beside them, per-key price updates, recipes, zero-result and
 * refinement data, and tracking properties. Grid placements hang off it as a sealed hierarchy with
 * two variants, each exposing a position variant and a minimum row count.
 */
package com.instacart.client.search

import com.instacart.client.api.items.price.ICPriceUpdate
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.promotedaisles.ICCreativeItemCard
import com.instacart.client.search.herobanner.ICSearchHeroBanner

/**
 * Only pricing has a default (an empty map), so every other field must be supplied. Being a data
 * class, copy can replace single fields, such as pricing, without rebuilding the rest.
 */
data class ICSearchResults(
    val searchId: String,
    val query: String,
    val queryRefinements: ICSearchQueryRefinements?,
    val heroBanner: ICSearchHeroBanner?,
    val placement: ICSearchPlacement,
    val primaryResults: List<ICSearchResultItem>,
    val primaryItemIds: List<String>,
    val primaryProductIds: List<String>,
    val primaryFeaturedProductData: List<ICAdsFeaturedProductData>,
    val allPrimaryItemIds: List<String>,
    val zeroResult: ICSearchZeroResult?,
    val pickupLocationCta: SearchQuery.PickupLocationCta?,
    val badges: List<SearchQuery.ProductBadge>,
    val pricing: Map<String, ICPriceUpdate> = emptyMap(),
    val reformulation: SearchQuery.Reformulation?,
    val recipesViewSection: SearchQuery.Recipes?,
    val recipeIds: List<String>,
    val pageSizes: ICSearchPageSizes,
    val trackingProperties: ICGraphQLMapWrapper,
    val searchGridPlacements: List<SearchGridPlacements>
) {
    /**
     * Being sealed, with both subclasses declared here, lets a when over a placement cover
     * PromotedAisle and ImageBanner without an else branch.
     */
    sealed class SearchGridPlacements {
        /**
         * Shared by both variants so layout code can place any placement without checking its
         * type.
         */
        abstract val placementPosition: ICGridPlacementVariant
        /**
         * A plain Int with no range check here; its value passes through as given.
         */
        abstract val mobileMinimumRequiredRowsForPlacement: Int
    }

    /**
     * The last two tracking event names default to null, so callers that lack them can omit them.
     */
    data class PromotedAisle(
        val itemIds: List<String>,
        val sideloadedItems: List<ItemData>,
        val campaignSlug: String,
        val creativeItemCard: ICCreativeItemCard,
        val clickTrackingEventName: String?,
        val firstPixelTrackingEventName: String?,
        val viewableTrackingEventName: String?,
        val loadTrackingEventName: String?,
        val trackingProperties: ICGraphQLMapWrapper,
        override val placementPosition: ICGridPlacementVariant,
        val firstPixelItemTrackingEventName: String?,
        val viewableItemTrackingEventName: String?,
        override val mobileMinimumRequiredRowsForPlacement: Int,
        val trackedCreativeTrackingEventName: String? = null,
        val beginToRenderCreativeTrackingEventName: String? = null
    ) : SearchGridPlacements()

    /**
     * Unlike PromotedAisle, the last two tracking names have no default and must be passed, even
     * when null.
     */
    data class ImageBanner(
        val id: String,
        val mobileHeaderImage: ImageModel,
        val campaignSlug: String,
        val disclaimerLabel: String,
        override val placementPosition: ICGridPlacementVariant,
        val firstPixelTrackingEventName: String?,
        val loadTrackingEventName: String?,
        val viewableTrackingEventName: String?,
        val trackingProperties: ICGraphQLMapWrapper,
        val clickTrackingEventName: String?,
        override val mobileMinimumRequiredRowsForPlacement: Int,
        val trackedCreativeTrackingEventName: String?,
        val beginToRenderCreativeTrackingEventName: String?,
    ) : SearchGridPlacements()
}
