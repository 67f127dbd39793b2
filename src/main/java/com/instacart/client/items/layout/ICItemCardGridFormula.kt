/*
 * Turns the load state of an items stream into an item card grid model, or into null when there is
 * nothing to show. evaluate reads the items event as a load type. An error gives null, loading
 * gives an empty first-load grid, and content is mapped item by item through the card factory.
 * Each card shares one tracking merger, gets pricing looked up by legacy id, and gets
 * featured-product data matched on both product id and position. Whether pagination input is
 * present decides if the grid gets a working load-more callback.
 */
package com.instacart.client.items.layout

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.items.ICItemsFormula
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.items.v4.ICItemCardFactory
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardGrid
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.design.atoms.Color
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Holds no state of its own, so the grid is rebuilt from Input alone on each evaluation.
 */
class ICItemCardGridFormula(
    private val itemCardFactory: ICItemCardFactory
) : StatelessFormula<ICItemCardGridFormula.Input, ICItemCardGrid?>() {

    /**
     * Callbacks and optional values are passed through to the grid or to each card unchanged. The
     * nullable ones (additionalItemParams, quickAddAlternativeAction, trackableRowBehavior) reach
     * the cards as null when absent.
     */
    data class Input(
        val gridId: String,
        val itemsEvent: UCT<ICItemsFormula.Output>,
        val productLimit: Int?,
        val trackingParams: ICTrackingParams,
        val pricingResults: Map<String, ICPricingAttributes>,
        val quantityTypeToggleAllowed: Boolean,
        val navigateToItemDetails: (ICItemV4Selected) -> Unit,
        val onImageLoaded: (Boolean) -> Unit,
        val onLoadingComplete: () -> Unit,
        val backgroundColor: Color?,
        val additionalItemParams: ((ICItemData, Int) -> ICTrackingParams)?,
        val itemCollectionEvent: UCT<ICItemCardLayoutFormula.ItemCollectionData>,
        val pagination: ICItemCardLayoutFormula.Pagination?,
        val itemCardConfig: ICItemCardConfig,
        val quickAddAlternativeAction: ((ICQuickAddDelegate) -> Unit)?,
        val itemQuickAddAndPriceVisibility: ICItemQuickAddAndPriceVisibility,
        val trackableRowBehavior: ICItemCardLayoutTrackableRowBehavior?,
        val hideQuickAddQuantities: Boolean
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICItemCardGrid?> {
        /**
         * The when below handles only throwable errors, unit loading and content; any other type
         * throws IllegalStateException.
         */
        val type = input.itemsEvent.asLceType()
        val output: ICItemCardGrid? = when (type) {
            is Type.Error.ThrowableType -> {
                // A failed load hides the grid entirely rather than rendering an error state.
                null
            }

            is Type.Loading.UnitType -> {
                // Items and the load-more flag keep their defaults while loading
                ICItemCardGrid(
                    id = input.gridId,
                    firstLoad = true,
                    isLoadingMore = false,
                    backgroundColor = input.backgroundColor,
                    onLoadNextPage = input.onLoadingComplete
                )
            }

            is Type.Content -> {
                val data = type.value
                // One merger is built per evaluation and shared by every card as its parent
                // tracking params.
                val trackingParamMerger = ICTrackingParamMerger(input.trackingParams)
                // withIndex keeps each item's position, which the card receives and which
                // featured-product matching depends on.
                val items = data.fetchedContent.withIndex().map { indexedValue ->
                    itemCardFactory.create(
                        input = ICItemCardFactory.Input(
                            context = context,
                            key = input.gridId,
                            itemIndex = indexedValue.index,
                            type = ICItemCardType.B,
                            item = indexedValue.value,
                            pricing = input.pricingResults.get(indexedValue.value.itemData.legacyV3Id),
                            featuredProductData = input.itemCollectionEvent
                                .contentOrNull()
                                ?.adsFeaturedProductData
                                ?.firstOrNull {
                                    // Both checks must hold, so the same product at another
                                    // position gets no featured data; if several entries match,
                                    // the first one wins.
                                    it.productId == indexedValue.value.itemData.productId &&
                                            it.itemIndex == indexedValue.index
                                },
                            quantityTypeToggleAllowed = input.quantityTypeToggleAllowed,
                            parentTrackingParams = trackingParamMerger,
                            navigateToItemDetails = input.navigateToItemDetails,
                            onImageLoaded = input.onImageLoaded,
                            additionalItemParams = input.additionalItemParams,
                            itemCardConfig = input.itemCardConfig,
                            quickAddAlternativeAction = input.quickAddAlternativeAction,
                            itemQuickAddAndPriceVisibility = input.itemQuickAddAndPriceVisibility,
                            onFirstPixel = input.trackableRowBehavior?.onFirstPixel,
                            onViewable = input.trackableRowBehavior?.onViewable,
                            hideQuickAddQuantities = input.hideQuickAddQuantities
                        )
                    )
                }
                // A finished, empty load yields no grid. With hasLoadedAll false and zero items, a
                // grid is still returned so that more can load.
                if (data.hasLoadedAll && data.fetchedContent.isEmpty()) {
                    null
                } else {
                    // The loader shows only when nothing is fetched, not everything is loaded, and
                    // inFlight is null; a non-null inFlight, even an empty one, suppresses it.
                    val shouldShowLoader: Boolean = data.inFlight == null &&
                            !data.hasLoadedAll &&
                            data.fetchedContent.isEmpty()
                    val shouldLoadMore: Boolean = input.pagination != null
                    // Without pagination input, the grid gets a no-op callback, so reaching its
                    // end triggers no fetch.
                    val doLoadMore = if (shouldLoadMore) {
                        data.doLoadMore
                    } else {
                        {}
                    }
                    // A null inFlight counts as no requests in flight.
                    val hasInFlightRequests = data.inFlight?.isNotEmpty() == true
                    val canLoadNextPage =
                        !data.hasLoadedAll && input.pagination != null

                    // The limit is applied after all cards are built. For example, 10 fetched
                    // items with a limit of 4 means 10 factory calls and 4 shown; a negative limit
                    // makes take throw.
                    val limit = input.productLimit

                    // The arguments are positional, so any reordering must follow the
                    // constructor's parameter order.
                    ICItemCardGrid(
                        input.gridId,
                        shouldShowLoader,
                        if (limit == null) {
                            items
                        } else {
                            items.take(limit)
                        },
                        hasInFlightRequests,
                        input.backgroundColor,
                        canLoadNextPage,
                        doLoadMore
                    )
                }
            }

            else -> throw IllegalStateException("this should not happen: $type")
        }
        /**
         * Only the output is emitted; no state change or side effect is attached.
         */
        return Evaluation(output)
    }
}
