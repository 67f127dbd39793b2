/*
 * Turns one search result's placement into a list of render models, as a stateless Formula rebuilt
 * from its Input on every evaluation. The placement value picks the branch: a hero banner becomes
 * one banner render model, while query refinements become a section header, a trackable row of
 * refinement cards and a divider. Any other placement yields an empty list. User taps and viewport
 * events come back through Formula callbacks, which forward to the Input lambdas for navigation or
 * a new query, or to the search analytics for tracking.
 */
package com.instacart.client.search

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.hero.banner.ICBrandCampaignRoutingData
import com.instacart.client.hero.banner.ICHeroBanner
import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.search.analytics.ICSearchAnalytics
import com.instacart.client.search.reformulation.ICReformulationsListRenderModel
import com.instacart.client.search.reformulation.ICReformulationsRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

/**
 * All viewport tracking from both placements goes to searchAnalytics, and the generator turns an
 * ICHeroBanner plus four callbacks into the banner row.
 */
class ICSearchPlacementsFormula(
    val searchAnalytics: ICSearchAnalytics,
    val heroBannerRenderModelGenerator: ICHeroBannerRenderModelGenerator
) : StatelessFormula<ICSearchPlacementsFormula.Input, List<Any>>() {
    /**
     * data supplies both the placement and its payload; searchIds and layout are only passed on to
     * analytics and the banner id, and the navigation and query lambdas are called only from
     * inside transitions.
     */
    data class Input(
        val data: ICSearchResults,
        val searchIds: ICSearchIds,
        val layout: SearchResultLayoutQuery.ViewLayout,
        val onNewQuery: (String) -> Unit,
        val onNavigateToContainer: (containerId: String) -> Unit,
        val onNavigateToBrandCampaign: (data: ICBrandCampaignRoutingData) -> Unit,
        val onShowItem: (itemV4Selected: ICItemV4Selected) -> Unit,
        val itemCardConfig: ICItemCardConfig
    )

    /**
     * A new ArrayList is filled on each pass, so the rows appear in the order they are appended
     * below.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        val data = input.data
        val list = ArrayList<Any>()
        /**
         * Only HERO_BANNER and REFORMULATIONS add rows; for any other placement the else branch
         * leaves the list empty.
         */
        when (data.placement) {
            ICSearchPlacement.HERO_BANNER -> {
                // A null heroBanner gives an empty list even when the placement is HERO_BANNER; a
                // missing campaign slug or disclaimer label becomes an empty string in the banner.
                data.heroBanner?.let { clientHeroBanner ->
                    val banner = ICHeroBanner(
                        "search hero ${input.searchIds.searchId}",
                        clientHeroBanner.ctaRelativeUrl,
                        clientHeroBanner.campaignSlug ?: "",
                        clientHeroBanner.viewSection.disclaimerLabelString ?: "",
                        clientHeroBanner.viewSection.mobileHeaderImage.fragments.imageModel,
                        ICHeroBanner.Tracking(
                            firstPixelTrackingEventName = clientHeroBanner.viewSection.firstPixelTrackingEventName,
                            viewableTrackingEventName = clientHeroBanner.viewSection.viewableTrackingEventName,
                            viewTrackingEventName = clientHeroBanner.viewSection.viewTrackingEventName,
                            clickTrackingEventName = clientHeroBanner.viewSection.clickTrackingEventName,
                            loadTrackingEventName = clientHeroBanner.viewSection.loadTrackingEventName,
                            trackingProperties = clientHeroBanner.viewSection.trackingProperties,
                            trackedCreativeTrackingEventName = clientHeroBanner.viewSection.trackedCreativeTrackingEventName,
                            beginToRenderCreativeTrackingEventName = clientHeroBanner.viewSection.beginToRenderCreativeTrackingEventName
                        )
                    )
                    // The generator takes the callbacks by position: container navigation, brand
                    // campaign navigation, then two tracking callbacks, so their order must match
                    // its parameters. The banner id embeds the search id, so each search gets its
                    // own banner id.
                    list.add(
                        heroBannerRenderModelGenerator.toRenderModel(
                            banner,
                            context.eventCallback { containerId: String ->
                                transition {
                                    // The transition only runs this side effect; the state type is
                                    // Unit, so nothing else changes.
                                    input.onNavigateToContainer(containerId)
                                }
                            },
                            context.eventCallback { brandCampaignRoutingData: ICBrandCampaignRoutingData ->
                                transition {
                                    input.onNavigateToBrandCampaign(brandCampaignRoutingData)
                                }
                            },
                            context.eventCallback { trackableInfo: ICTrackableInformation ->
                                transition {
                                    // Analytics receives the whole search result alongside the
                                    // banner's viewport information.
                                    searchAnalytics.trackDisplayQueryRefinements(
                                        input.searchIds,
                                        input.layout,
                                        data,
                                        ICViewPortEvent.TYPE.FIRST_PIXEL,
                                        trackableInfo
                                    )
                                }
                            },
                            context.eventCallback { trackableInfo: ICTrackableInformation ->
                                transition {
                                    searchAnalytics.trackDisplayQueryRefinements(
                                        input.searchIds,
                                        input.layout,
                                        data,
                                        ICViewPortEvent.TYPE.FIRST_PIXEL,
                                        trackableInfo
                                    )
                                }
                            }
                        )
                    )
                }
            }
            // Refinements render as a block of header, card row and divider, and are dropped
            // together when absent.
            ICSearchPlacement.REFORMULATIONS -> {
                val queryRefinements = data.queryRefinements
                // Null and empty refinement lists are treated alike, so no header or divider is
                // shown without at least one card.
                if (queryRefinements != null && queryRefinements.refinements.isNotEmpty()) {
                    val reformulationsHeader = queryRefinements.header
                    list.add(
                        Section(
                            reformulationsHeader,
                            R.style.ds_subtitle_large,
                            reformulationsHeader,
                            Section.Spacing.CLASSIC,
                            null
                        )
                    )

                    // Cards keep the order of the refinements. Each refinement needs at least one
                    // thumbnail whose first entry is non-null; otherwise first() or the !! throws
                    // and evaluation fails.
                    val renderModels = queryRefinements.refinements.map { searchRefinement ->
                        val imageModel = searchRefinement.viewSection.thumbnailImages.first()!!.fragments.imageModel
                        val labelString = searchRefinement.viewSection.labelString

                        val itemImage = CoilItemImage.GraphImage(imageModel)
                        // The key lets Formula tell apart the callbacks created inside this loop
                        // across evaluations, so the refinement queries are expected to differ.
                        val onClick = context.callback(searchRefinement.refinementQuery) {
                            transition {
                                // Tapping a card sends its refinement query as the new search
                                // query.
                                input.onNewQuery(searchRefinement.refinementQuery)
                            }
                        }
                        ICReformulationsRenderModel(labelString, itemImage, onClick)
                    }

                    // All cards go into one list model, so they form a single row for viewport
                    // tracking.
                    val model = ICReformulationsListRenderModel(renderModels)

                    // These event callbacks receive the viewport information that ICTrackableRow
                    // reports for the row as a whole.
                    val onPortVisible = context.eventCallback { trackableInfo: ICTrackableInformation ->
                        transition {
                            searchAnalytics.trackDisplayQueryRefinements(
                                input.searchIds,
                                input.layout,
                                data,
                                ICViewPortEvent.TYPE.FIRST_PIXEL,
                                trackableInfo
                            )
                        }
                    }

                    val onPortInvisible = context.eventCallback { trackableInfo: ICTrackableInformation ->
                        transition {
                            searchAnalytics.trackDisplayQueryRefinements(
                                input.searchIds,
                                input.layout,
                                data,
                                ICViewPortEvent.TYPE.FIRST_PIXEL,
                                trackableInfo
                            )
                        }
                    }

                    // The row pairs the card list with both viewport callbacks, so its visibility
                    // changes reach searchAnalytics.
                    list.add(ICTrackableRow(
                        model,
                        onPortVisible,
                        onPortInvisible
                    ))

                    // The divider uses a fixed key string and closes the refinements block.
                    list.addSafe(ICDividerRenderModel.Section("div reformulations - primary"))
                }
            }

            else -> {
                // noop
            }
        }
        /**
         * The evaluation holds only the output list; being stateless, it has no state updates of
         * its own.
         */
        return Evaluation(list)
    }
}
