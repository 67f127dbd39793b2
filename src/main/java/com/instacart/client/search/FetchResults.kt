/*
 * Runs a search page query and maps its response into ICSearchResults. fetchResults builds the
 * SearchQuery from the repo Input, wrapping optional values with fromNullable, and hands a
 * FetchResults to ICLceUtils.retryableSingle. That call exposes the outcome as an Observable of
 * loading, content or retryable error states. Each time FetchResults is invoked, it queries the
 * Apollo API under the input's cache key and maps the data. The mapping covers primary result
 * items, a page size adjustment for larger cards, query refinements, zero-result content, the hero
 * banner, the placement variant and grid ad placements.
 */
package com.instacart.client.search

import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.promotedaisles.ICCreativeItemCard
import com.instacart.client.search.herobanner.ICSearchHeroBanner
import com.instacart.client.ui.itemcards.ICItemCardType

import com.apollographql.apollo.api.Input as GraphInput
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Runs the search query and maps its data to [ICSearchResults].
 */
internal class FetchResults(
    private val repo: ICSearchRepo,
    private val input: ICSearchRepo.Input,
    private val query: SearchQuery,
) : () -> Single<ICSearchResults> {

    override fun invoke(): Single<ICSearchResults> {
        return repo.apolloApi
            .query(input.cacheKey, query)
            .map { mapResults(input, repo, it) }
    }

    private fun mapResults(input: ICSearchRepo.Input, repo: ICSearchRepo, data: SearchQuery.Data): ICSearchResults {
        // Starts from the requested page size; it is reduced by one further down when an XL or C
        // card is present.
        var pageSizes = ICSearchPageSizes(input.pageSize)

        val reformulation = data.searchResults.viewSection.reformulation
        // Featured product data is read once and given to every result item as the same list.
        val featuredProducts = data.searchResults.primaryItemResultList.fragments.searchItemResultListData.featuredProducts.map {
            ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData)
        }
        val items = data.searchResults.primaryItemResultList.fragments.searchItemResultListData.items
        val itemsData = items.map { it.fragments.itemData }
        // The index is the item's position in the returned list. An item may use an extra large
        // card only when its product id equals the response's elevatedProductId. Every item
        // receives the same product badges, with null entries removed.
        val resultItems = itemsData.mapIndexed { index, itemData ->
            val hasElevatedProduct = data.searchResults.elevatedProductId == itemData.productId
            ICSearchResultItem.from(
                index = index,
                item = ICItemData(
                    elementLoadId = randomUUID(),
                    itemData = itemData,
                ),
                badges = data.searchResults.productBadges.filterNotNull(),
                featuredProductDataList = featuredProducts,
                allowExtraLarge = hasElevatedProduct
            )
        }.toMutableList()

        val hasXLItem = resultItems.any { it.cardType == ICItemCardType.XL() }
        val hasCItem = resultItems.any { it.cardType == ICItemCardType.C }

        // With an XL or C card present, drop the last item and shrink the page by one
        if (hasXLItem || hasCItem) {
            // The list holds at least one item whenever this runs, since a card matched. Example:
            // a page size of 20 with 20 items, one of them XL, leaves 19 results and a page size
            // of 19.
            resultItems.removeLast()
            pageSizes = ICSearchPageSizes(pageSizes.pageSize - 1)
        }

        // These ids are taken after the drop, so the dropped item's id is not counted as
        // sideloaded and stays among the remaining ids below.
        val sideloadedItems = resultItems.map { it.itemData.itemData.id }
        val itemIdsV4 = data.searchResults.primaryItemResultList.fragments.searchItemResultListData.itemIds
        // Product ids of the kept results, in result order; passed as primaryProductIds.
        val featuredProductsInResultList = resultItems.map { it.itemData.itemData.productId }
        // Null when the response has no refinements block or its list is empty; null entries are
        // removed from a non-empty list.
        val queryRefinements = data.searchPlacements.queryRefinements?.let { refinement ->
            if (refinement.refinements.isEmpty()) return@let null
            ICSearchQueryRefinements(
                header = refinement.viewSection.headerString,
                refinements = refinement.refinements.filterNotNull(),
                elementLoadId = randomUUID(),
            )
        }
        // Present only when the response carries zero-result content; the hide-special-request
        // string is converted with asVariantBoolean.
        val zeroResults = data.searchResults.viewSection.zeroResult?.let { zeroResult ->
            ICSearchZeroResult(
                title = zeroResult.titleString,
                body = zeroResult.bodyString,
                image = zeroResult.primaryImage.fragments.imageModel,
                actionVariant = zeroResult.actionVariant,
                actionLabelString = zeroResult.actionLabelString,
                pickupLocationsPathString = zeroResult.pickupLocationsPathString,
                hideSpecialRequest = zeroResult.hideSpecialRequestString.asVariantBoolean(),
                clickTrackingEvent = zeroResult.clickTrackingEvent,
                viewTrackingEvent = zeroResult.viewTrackingEvent,
                trackingProperties = zeroResult.trackingProperties,
            )
        }
        // A missing campaign slug becomes an empty string; each banner gets a fresh elementLoadId.
        val heroBanner = data.searchPlacements.heroBanner?.let {
            ICSearchHeroBanner(
                elementLoadId = randomUUID(),
                ctaRelativeUrl = it.ctaRelativeUrl,
                campaignSlug = it.campaignSlug.orEmpty(),
                viewSection = it.viewSection
            )
        }
        // Only the exact string heroBanner selects the hero banner placement; any other value
        // falls back to reformulations.
        val placementVariant = when (data.searchPlacements.viewSection.placementVariant) {
            "heroBanner" -> ICSearchPlacement.HERO_BANNER
            else -> ICSearchPlacement.REFORMULATIONS
        }

        // List minus removes every occurrence of the sideloaded ids. With itemIdsV4 [a, b, c, d],
        // results a, b, c, and c dropped for an XL card, the remaining ids are [c, d].
        val remainingSideloadedItemIds = itemIdsV4 - sideloadedItems
        return ICSearchResults(
            searchId = data.searchResults.searchId,
            query = input.query,
            queryRefinements = queryRefinements,
            heroBanner = heroBanner,
            placement = placementVariant,
            primaryResults = resultItems,
            primaryItemIds = remainingSideloadedItemIds,
            primaryProductIds = featuredProductsInResultList,
            primaryFeaturedProductData = featuredProducts,
            allPrimaryItemIds = itemIdsV4,
            zeroResult = zeroResults,
            pickupLocationCta = data.searchResults.viewSection.pickupLocationCta,
            badges = data.searchResults.productBadges.filterNotNull(),
            reformulation = reformulation,
            recipesViewSection = data.searchResults.viewSection.recipes,
            recipeIds = data.searchResults.recipeIds.filterNotNull(),
            pageSizes = pageSizes,
            trackingProperties = data.searchResults.viewSection.trackingProperties,
            searchGridPlacements = data.searchPlacements.searchGridDisplayCreativePlacements
                ?.filterNotNull()?.mapNotNull { creative ->
                    val placementPosition = ICGridPlacementVariant.values().firstOrNull {
                        // Each non-null creative's position is the first ICGridPlacementVariant
                        // whose graphqlString matches the mobile placement variant, or UNKNOWN
                        // when none does.
                        it.graphqlString == creative.viewSection.mobilePlacementPositionVariant
                    } ?: ICGridPlacementVariant.UNKNOWN
                    // A creative without a placement or a minimum row count is dropped.
                    val grid = creative.placement ?: return@mapNotNull null
                    val minRows = creative.mobileMinimumRequiredRowsForPlacement ?: return@mapNotNull null

                    // When the placement is an image banner without a mobile banner image, the
                    // return leaves the whole mapNotNull lambda, so the creative is dropped before
                    // the promoted aisle check.
                    val imageBanner = grid.asAdsImageBanner?.let { banner ->
                        val bannerImage = banner.viewSection.mobileBannerImage?.fragments?.imageModel ?: return@mapNotNull null
                        ICSearchResults.ImageBanner(
                            id = banner.viewSection.id,
                            mobileHeaderImage = bannerImage,
                            campaignSlug = banner.campaignSlug.orEmpty(),
                            disclaimerLabel = banner.viewSection.disclaimerLabelString.orEmpty(),
                            placementPosition = placementPosition,
                            loadTrackingEventName = banner.viewSection.loadTrackingEventName,
                            firstPixelTrackingEventName = banner.viewSection.firstPixelTrackingEventName,
                            viewableTrackingEventName = banner.viewSection.viewableTrackingEventName,
                            trackingProperties = banner.viewSection.trackingProperties,
                            clickTrackingEventName = banner.viewSection.clickTrackingEventName,
                            mobileMinimumRequiredRowsForPlacement = minRows,
                            beginToRenderCreativeTrackingEventName = banner.viewSection.beginToRenderCreativeTrackingEventName,
                            trackedCreativeTrackingEventName = banner.viewSection.trackedCreativeTrackingEventName,
                        )
                    }

                    // Promoted aisle item ids and items have null entries removed; both aisle
                    // kinds carry the same placement position and minimum row count.
                    val promotedAisle = grid.asAdsPromotedAisle?.let { aisle ->
                        ICSearchResults.PromotedAisle(
                            itemIds = aisle.itemIds.filterNotNull(),
                            sideloadedItems = aisle.items.filterNotNull().map { item -> item.fragments.itemData },
                            campaignSlug = aisle.campaignSlug.orEmpty(),
                            creativeItemCard = ICCreativeItemCard(
                                title = aisle.viewSection.titleString,
                                sponsoredBy = aisle.viewSection.sponsoredByString,
                                logoImage = aisle.viewSection.logoImage.fragments.imageModel,
                                heroImage = aisle.viewSection.heroImage.fragments.imageModel,
                            ),
                            placementPosition = placementPosition,
                            clickTrackingEventName = aisle.viewSection.clickTrackingEventName,
                            firstPixelTrackingEventName = aisle.viewSection.firstPixelTrackingEventName,
                            viewableTrackingEventName = aisle.viewSection.viewableTrackingEventName,
                            loadTrackingEventName = aisle.viewSection.loadTrackingEventName,
                            trackingProperties = aisle.viewSection.trackingProperties,
                            mobileMinimumRequiredRowsForPlacement = minRows,
                            firstPixelItemTrackingEventName = aisle.viewSection.firstPixelItemTrackingEventName,
                            viewableItemTrackingEventName = aisle.viewSection.viewableItemTrackingEventName,
                        )
                    }

                    // An image banner takes precedence; a placement that is neither kind yields
                    // null and is dropped. A null creative list becomes an empty list.
                    imageBanner ?: promotedAisle
                }
                .orEmpty()
        )
    }
}

/**
 * One page of search results for the input, as loading, content or a retryable error.
 */
fun ICSearchRepo.fetchResults(input: ICSearchRepo.Input): Observable<UCE<ICSearchResults, ICRetryableException>> {
    // The page view id is passed both as pageViewId and as pageViewIdString; optional values are
    // wrapped with fromNullable.
    val query = SearchQuery(
        retailerInventorySessionToken = input.retailerInventorySessionToken,
        query = input.query,
        orderBy = GraphInput.fromNullable(input.orderBy),
        filters = GraphInput.fromNullable(input.filters),
        disableReformulation = GraphInput.fromNullable(input.disableReformulation),
        pageViewId = input.searchIds.pageViewId,
        pageViewIdString = input.searchIds.pageViewId,
        autosuggestImpressionId = GraphInput.fromNullable(input.autosuggestTermImpressionId),
        crossRetailerImpressionId = GraphInput.fromNullable(input.crossRetailerImpressionId),
        searchId = GraphInput.fromNullable(input.searchIds.searchId),
        searchSource = GraphInput.fromNullable(input.searchSource),
        elevatedProductId = GraphInput.fromNullable(input.elevatedProductId),
    )
    // FetchResults is passed as a function, so retryableSingle can invoke it again to rerun the
    // same query under the same cache key.
    return ICLceUtils.retryableSingle(FetchResults(this, input, query))
}
