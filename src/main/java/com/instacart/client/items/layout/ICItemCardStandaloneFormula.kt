/*
 * Turns the state of a paged item query into one standalone item-card row, or null when there is
 * nothing to show. Each evaluation reads the items event from Input. While it is loading, a
 * placeholder row marked as first load is returned. When it has content, every fetched item is
 * built into a card through ICItemCardFactory, and an error yields null. The formula keeps no
 * state of its own, so the same Input always gives the same kind of row; paging callbacks from the
 * items output are handed to the row for the UI to call.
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
import com.instacart.client.ui.itemcards.ICItemCardStandalone
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.design.atoms.Color
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICItemCardStandaloneFormula(
    val itemCardFactory: ICItemCardFactory
) : StatelessFormula<ICItemCardStandaloneFormula.Input, ICItemCardStandalone?>() {

    /**
     * Bundles the query result, pricing, tracking and UI callbacks that each card needs; most
     * fields are passed unchanged into every ICItemCardFactory.Input.
     */
    data class Input(
        val key: String,
        val itemsEvent: UCT<ICItemsFormula.Output>,
        val trackingParams: ICTrackingParams,
        val pricingResults: Map<String, ICPricingAttributes>,
        val quantityTypeToggleAllowed: Boolean,
        val navigateToItemDetails: (ICItemV4Selected) -> Unit,
        val onImageLoaded: (Boolean) -> Unit,
        val onLoadingComplete: () -> Unit,
        val backgroundColor: Color?,
        val additionalItemParams: ((ICItemData, Int) -> ICTrackingParams)?,
        val itemCollectionEvent: UCT<ICItemCardLayoutFormula.ItemCollectionData?>,
        val itemCardConfig: ICItemCardConfig,
        val quickAddAlternativeAction: ((ICQuickAddDelegate) -> Unit)?,
        val itemQuickAddAndPriceVisibility: ICItemQuickAddAndPriceVisibility,
        val trackableRowBehavior: ICItemCardLayoutTrackableRowBehavior?,
        val cardType: ICItemCardType,
        val hideQuickAddQuantities: Boolean,
    )

    /**
     * Only three event types are handled; any other type makes error() throw an
     * IllegalStateException during evaluation.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICItemCardStandalone?> {
        return Evaluation(input.itemsEvent.asLceType().let { itemsEventType ->
            when(itemsEventType) {
                is Type.Loading.UnitType -> {
                    // No item cards are passed here, and the next-page callback is the caller's
                    // onLoadingComplete rather than a paging function from the items output.
                    ICItemCardStandalone(
                        id = input.key,
                        firstLoad = true,
                        isLoadingMore = false,
                        backgroundColor = input.backgroundColor,
                        onLoadNextPage = input.onLoadingComplete,
                    )
                }
                is Type.Content<ICItemsFormula.Output> -> {
                    val itemsEvent = itemsEventType.value
                    // A finished query with no items hides the row entirely instead of rendering
                    // an empty one.
                    if (itemsEvent.hasLoadedAll && itemsEvent.fetchedContent.isEmpty()) {
                        null
                    } else {
                        // A single merger built from the parent tracking params is shared by all
                        // cards in this evaluation.
                        val merger = ICTrackingParamMerger(input.trackingParams)
                        val cards = itemsEvent.fetchedContent.mapIndexed { index, itemCardData ->

                            val stableItemCardId = input.itemCollectionEvent.contentOrNull()?.adsFeaturedProductData?.firstOrNull {
                                // An ad entry must match both product id and position. For
                                // example, an entry for product P at itemIndex 2 attaches only to
                                // the card at index 2, not to a later card for P at index 5. With
                                // no collection content, or no match, featuredProductData is null.
                                it.productId == itemCardData.itemData.productId && it.itemIndex == index
                            }

                            // Pricing is looked up by the item's legacyV3Id; an item missing from
                            // pricingResults gets null pricing.
                            itemCardFactory
                                .create(
                                    ICItemCardFactory.Input(
                                        context = context,
                                        key = input.key,
                                        itemIndex = index,
                                        type = input.cardType,
                                        item = itemCardData,
                                        pricing = input.pricingResults[itemCardData.itemData.legacyV3Id],
                                        featuredProductData = stableItemCardId,
                                        quantityTypeToggleAllowed = input.quantityTypeToggleAllowed,
                                        parentTrackingParams = merger,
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

                        // Example: with inFlight null, hasLoadedAll false and no fetched items,
                        // firstLoad is true. Once one item arrives, firstLoad becomes false.
                        // isLoadingMore is true only when inFlight is non-null and not empty.
                        ICItemCardStandalone(
                            id = input.key,
                            // there is a brief moment where neither inFlight nor hasLoadedAll is true so we have to count this as "loading"
                            firstLoad = itemsEvent.inFlight == null && !itemsEvent.hasLoadedAll && itemsEvent.fetchedContent.isEmpty(),
                            itemCards = cards,
                            isLoadingMore = itemsEvent.inFlight?.isNotEmpty() ?: false,
                            backgroundColor = input.backgroundColor,
                            canLoadMore = !itemsEvent.hasLoadedAll,
                            onLoadNextPage = itemsEvent.doLoadMore
                        )
                    }
                }
                is Type.Error.ThrowableType -> {
                    // A failed query hides the row the same way an empty finished query does.
                    null
                }
                else -> error("this should not happen: $itemsEventType")
            }
        })
    }
}
