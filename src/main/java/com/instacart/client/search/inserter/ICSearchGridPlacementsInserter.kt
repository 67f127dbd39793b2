/*
 * Turns the search grid placements in the search results (image banners and promoted aisles) into
 * extra rows appended to the result list being built. insertAtRow handles placements pinned to
 * ROW_4, ROW_9 or ROW_10 and adds them when the current row matches. insertAtEndOfFirstPage
 * handles BELOW_FP_CAROUSEL placements once enough rows exist. Both paths build rows through
 * createHeroBannerRenderModel or createPromotedAisle and append them with addAllSafe. Banner
 * callbacks report to searchAnalytics using formula state, and each aisle carousel comes from the
 * promotedAislesFormula child formula.
 */
package com.instacart.client.search.inserter

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.autosuggest.toTrackingParams
import com.instacart.client.core.filterNullValues
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.hero.banner.ICBrandCampaignRoutingData
import com.instacart.client.hero.banner.ICHeroBanner
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.hero.banner.ICImageOnlyHeroBannerRenderModel
import com.instacart.client.promotedaisles.ICPromotedAislesCarouselRenderModel
import com.instacart.client.promotedaisles.ICPromotedAislesFormula
import com.instacart.client.search.ICGridPlacementVariant
import com.instacart.client.search.ICSearchFormula
import com.instacart.client.search.ICSearchResults
import com.instacart.client.search.SearchResultLayoutQuery
import com.instacart.client.search.addAllSafe
import com.instacart.client.search.addSafe
import com.instacart.client.search.analytics.ICSearchAnalytics
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot

/**
 * Its only fields are the three constructor vals, so each call depends only on its input and these
 * collaborators.
 */
class ICSearchGridPlacementsInserter(
    val heroBannerRenderModelGenerator: ICHeroBannerRenderModelGenerator,
    val searchAnalytics: ICSearchAnalytics,
    val promotedAislesFormula: ICPromotedAislesFormula
) : ICSearchRowInserter {

    /**
     * Copies the banner into an ICHeroBanner with display_position added to its tracking map, then
     * builds the render model whose navigation and view callbacks run as formula transitions that
     * report to searchAnalytics.
     */
    fun createHeroBannerRenderModel(
        banner: ICSearchResults.ImageBanner,
        context: FormulaContext<ICSearchFormula.Input, ICSearchFormula.State>,
        layout: SearchResultLayoutQuery.ViewLayout,
        data: ICSearchResults
    ): ICTrackableRow<ICImageOnlyHeroBannerRenderModel> {
        val trackingProperites = banner.trackingProperties.value
        // The entry goes into a mutable copy, so the banner's own tracking map is not modified;
        // any existing display_position entry in the copy is overwritten.
        val updatedTrackingProperties = trackingProperites.toMutableMap().apply {
            this["display_position"] = banner.placementPosition.graphqlString
        }
        val imageBanner = ICHeroBanner(
            id = banner.id,
            mobileHeaderImage = banner.mobileHeaderImage,
            campaignSlug = banner.campaignSlug,
            disclaimerLabel = banner.disclaimerLabel,
            tracking = ICHeroBanner.Tracking(
                firstPixelTrackingEventName = banner.firstPixelTrackingEventName,
                viewableTrackingEventName = banner.viewableTrackingEventName,
                clickTrackingEventName = banner.clickTrackingEventName,
                loadTrackingEventName = banner.loadTrackingEventName,
                trackingProperties = ICGraphQLMapWrapper(updatedTrackingProperties),
                trackedCreativeTrackingEventName = banner.trackedCreativeTrackingEventName,
                beginToRenderCreativeTrackingEventName = banner.beginToRenderCreativeTrackingEventName,
            )
        )
        // Keying by the banner scopes the eventCallbacks created inside, so several banners built
        // in the same evaluation get separate callbacks instead of colliding.
        return context.key(imageBanner) {
            heroBannerRenderModelGenerator.toRenderModel(
                data = imageBanner,
                onNavigateToBrandCampaign = context.eventCallback { routingData: ICBrandCampaignRoutingData ->
                    transition {
                        // Engagement is recorded in the same transition, before navigation is
                        // handed to the input callback.
                        searchAnalytics.trackEngagementHeroBanner(state.searchIds, layout, data)
                        input.onNavigateToBrandCampaign(routingData)
                    }
                },
                trackOnePxView = context.eventCallback { information: ICTrackableInformation ->
                    transition {
                        // First-pixel and viewable events share one tracker call and differ only
                        // in the ICViewPortEvent type passed.
                        searchAnalytics.trackDisplayHeroBanner(state.searchIds, layout, data, ICViewPortEvent.TYPE.FIRST_PIXEL, information)
                    }
                },
                trackView = context.eventCallback { information: ICTrackableInformation ->
                    transition {
                        searchAnalytics.trackDisplayHeroBanner(state.searchIds, layout, data, ICViewPortEvent.TYPE.VIEWABLE, information)
                    }
                }
            )
        }
    }

    /**
     * Returns five rows in a fixed order: section divider, 8dp transparent spacer, the carousel
     * from the child formula, a second spacer, and another section divider.
     */
    fun createPromotedAisle(
        aisle: ICSearchResults.PromotedAisle,
        snapshot: Snapshot<ICSearchFormula.Input, ICSearchFormula.State>
    ): List<Any> {
        val trackingProperties = aisle.trackingProperties.value
        val updatedTrackingProperties = trackingProperties.toMutableMap().apply {
            this["display_position"] = aisle.placementPosition.graphqlString
        }

        // The interaction_id is read from the extended tracking map; if it is missing or not a
        // String, an empty string is passed in the routing data.
        val creativeItemCardOnClick = {
            snapshot.input.onNavigateToBrandCampaign(
                ICBrandCampaignRoutingData(
                    campaignSlug = aisle.campaignSlug,
                    interactionId = updatedTrackingProperties["interaction_id"] as? String ?: ""
                )
            )
        }

        // The aisle-level tracking carries the map with display_position and drops null values,
        // while itemTracking uses the original properties with no click or load event names, so
        // only item first-pixel and viewable events are set.
        val children: ICPromotedAislesCarouselRenderModel = snapshot.context.child(
            promotedAislesFormula,
            ICPromotedAislesFormula.Input(
                itemIds = aisle.itemIds,
                sideloadedItems = aisle.sideloadedItems,
                onShowItem = snapshot.input.onShowItem,
                itemCardConfig = ICItemCardConfig.DEFAULT,
                creativeItemCard = aisle.creativeItemCard.copy(onClick = creativeItemCardOnClick),
                tracking = ICPromotedAislesFormula.Input.Tracking(
                    clickTrackingEventName = aisle.clickTrackingEventName,
                    firstPixelTrackingEventName = aisle.firstPixelTrackingEventName,
                    viewableTrackingEventName = aisle.viewableTrackingEventName,
                    loadTrackingEventName = aisle.loadTrackingEventName,
                    trackingProperties = ICTrackingParams.create(updatedTrackingProperties.filterNullValues())
                ),
                itemTracking = ICPromotedAislesFormula.Input.Tracking(
                    clickTrackingEventName = null,
                    firstPixelTrackingEventName = aisle.firstPixelItemTrackingEventName,
                    viewableTrackingEventName = aisle.viewableItemTrackingEventName,
                    loadTrackingEventName = null,
                    trackingProperties = aisle.trackingProperties.toTrackingParams()
                )
            )
        )

        // The spacer takes a random id on each call, and the trailing spacer is space.copy(),
        // which keeps the same values.
        val space = ICSpaceAdapterDelegate.RenderModel(
            randomUUID(),
            Dimension.Dp(0),
            Dimension.Dp(8),
            R.color.ic__transparent
        )

        return listOf(
            ICDividerRenderModel.Section(),
            space,
            children,
            space.copy(),
            ICDividerRenderModel.Section()
        )
    }

    /**
     * Unlike insertAtRow, this path matches only BELOW_FP_CAROUSEL placements and checks a minimum
     * row count instead of an exact row.
     */
    override fun insertAtEndOfFirstPage(input: ICSearchRowInserter.Input) {
        val placements = input.data.searchGridPlacements

        if (placements.isEmpty()) {
            return
        }

        // Placements keep their list order, so several qualifying placements are appended one
        // after another.
        val belowFirstPageCarouselPlacements = placements.filter { it.placementPosition == ICGridPlacementVariant.BELOW_FP_CAROUSEL }
        for (placement in belowFirstPageCarouselPlacements) {
            // For example, with mobileMinimumRequiredRowsForPlacement 6, a call at currentRow 4
            // skips the placement and a call at currentRow 6 adds it.
            if (input.currentRow < placement.mobileMinimumRequiredRowsForPlacement) {
                // skip this placement
                continue
            }

            // The when has no else branch, so it covers only the two placement types shown.
            val rows: List<Any> = when (placement) {
                is ICSearchResults.ImageBanner -> {
                    listOf(createHeroBannerRenderModel(placement, input.snapshot.context, input.layout, input.data))
                }
                is ICSearchResults.PromotedAisle -> {
                    createPromotedAisle(placement, input.snapshot)
                }
            }

            // Both branches reach here. A banner is wrapped in a list and an aisle gives a list,
            // so addAllSafe adds each as separate rows, as insertAtRow does.
            input.rows.addAllSafe(rows)
        }
    }

    /**
     * Adds each pinned placement whose row value equals currentRow, so a placement appears only on
     * the call for its row.
     */
    override fun insertAtRow(input: ICSearchRowInserter.Input) {
        val placements = input.data.searchGridPlacements

        if (placements.isEmpty()) {
            return
        }

        // BELOW_FP_CAROUSEL is handled by insertAtEndOfFirstPage, and UNKNOWN placements are never
        // inserted.
        val nonCarouselPlacements = placements.filterNot { placement ->
            when (placement.placementPosition) {
                ICGridPlacementVariant.BELOW_FP_CAROUSEL,
                ICGridPlacementVariant.UNKNOWN -> true
                else -> false
            }
        }

        for (placement in nonCarouselPlacements) {
            when (placement.placementPosition) {
                ICGridPlacementVariant.ROW_4,
                ICGridPlacementVariant.ROW_9,
                ICGridPlacementVariant.ROW_10 -> {
                    // ROW_4, ROW_9 and ROW_10 must carry a rowPlacementValue; if it is null,
                    // requireNotNull throws IllegalArgumentException with this message.
                    val desiredRow = requireNotNull(placement.placementPosition.rowPlacementValue) {
                        "rowPlacementValue removed for ${placement.placementPosition}"
                    }
                    // When several placements share the same row value, all of them are added at
                    // that row in list order.
                    if (input.currentRow != desiredRow) continue

                    val rows: List<Any> = when (placement) {
                        is ICSearchResults.ImageBanner -> {
                            listOf(
                                createHeroBannerRenderModel(
                                    placement,
                                    input.snapshot.context,
                                    input.layout,
                                    input.data
                                )
                            )
                        }
                        is ICSearchResults.PromotedAisle -> {
                            createPromotedAisle(placement, input.snapshot)
                        }
                    }
                    // A banner becomes one row and an aisle becomes its five rows, all appended at
                    // the current position.
                    input.rows.addAllSafe(rows)
                }
                ICGridPlacementVariant.BELOW_FP_CAROUSEL,
                ICGridPlacementVariant.UNKNOWN -> {
                    // do nothing
                }
            }
        }
    }
}
