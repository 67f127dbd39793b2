/*
 * Builds the render model for a row of item cards from a paged items result, or returns no
 * carousel at all. Each evaluation reads the items event as a loading, content or error state.
 * Loading gives a placeholder carousel. Content turns each fetched item into a card through the
 * card factory, adding its pricing, ad, ranking and retailer logo data. Error gives null. The
 * formula keeps no state, so its output depends only on the current Input.
 */
package com.instacart.client.items.layout

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.items.ICItemsFormula
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.items.v4.ICItemCardFactory
import com.instacart.client.ui.itemcards.ICItemCardCarousel
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderModel
import com.instacart.design.atoms.Color
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Evaluates to null whenever the row should not be drawn: on error, or when loading has finished
 * with no items.
 */
class ICItemCardCarouselFormula(
    val itemCardFactory: ICItemCardFactory
) : StatelessFormula<ICItemCardCarouselFormula.Input, ICItemCardCarousel?>() {

    /**
     * Per-item data is keyed differently: pricingResults by an item's legacyV3Id, retailers by its
     * retailerId, and ranking scores by its productId.
     */
    data class Input(
        val carouselId: String,
        val itemsEvent: UCT<ICItemsFormula.Output>,
        val trackingParams: ICTrackingParams,
        val pricingResults: Map<String, ICPricingAttributes>,
        val quantityTypeToggleAllowed: Boolean,
        val navigateToItemDetails: (ICItemV4Selected) -> Unit,
        val onImageLoaded: (Boolean) -> Unit,
        val onLoadingComplete: () -> Unit,
        val backgroundColor: Color?,
        val carouselState: ICCarouselStateRenderModel,
        val additionalItemParams: ((item: ICItemData, index: Int) -> ICTrackingParams)?,
        val itemCollectionEvent: UCT<ICItemCardLayoutFormula.ItemCollectionData>,
        val pagination: ICItemCardLayoutFormula.Pagination?,
        val itemCardConfig: ICItemCardConfig,
        val quickAddAlternativeAction: ((ICQuickAddDelegate) -> Unit)?,
        val itemQuickAddAndPriceVisibility: ICItemQuickAddAndPriceVisibility,
        val trackableRowBehavior: ICItemCardLayoutTrackableRowBehavior?,
        val retailers: Map<String, ICRetailerServices>,
        val onLongClick: ((item: ICItemData, index: Int) -> Unit)?,
        val hideQuickAddQuantities: Boolean,
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICItemCardCarousel?> {
        val snapshot = this
        val input = snapshot.input
        /**
         * Any LCE type other than unit loading, content or throwable error throws
         * IllegalStateException.
         */
        val content: ICItemCardCarousel? = when (val event = input.itemsEvent.asLceType()) {
            // While loading, the loading-complete callback takes the page loader's slot
            is Type.Loading.UnitType -> ICItemCardCarousel(
                id = input.carouselId,
                firstLoad = true,
                isLoadingMore = false,
                backgroundColor = input.backgroundColor,
                onLoadNextPage = input.onLoadingComplete,
            )

            is Type.Content -> {
                val contentData = event.value
                val additionalItemParams = input.additionalItemParams
                // One merger built from the row's tracking params is passed to every card as its
                // parent tracking params.
                val merger = ICTrackingParamMerger(input.trackingParams)
                val renderModels = contentData.fetchedContent.mapIndexed { index, item ->
                    val itemData = item.itemData
                    // An item with no pricing entry gets null pricing rather than being dropped.
                    val pricingAttrs = input.pricingResults[itemData.legacyV3Id]

                    // Ad data applies only to the product at the same position in the collection
                    val adData = when (val collectionData = input.itemCollectionEvent.contentOrNull()) {
                        // Until the item collection event holds content, no card gets ad data.
                        null -> null
                        else -> collectionData.adsFeaturedProductData?.find { adItem ->
                            adItem.productId == itemData.productId && adItem.itemIndex == index
                        }
                    }

                    // Every card shares the carousel id as its key and is told its position
                    // through itemIndex. Ranking scores fall back to an empty list when the
                    // collection data has none for the product.
                    val itemCardFactoryInput = ICItemCardFactory.Input(
                        context = snapshot.context,
                        key = input.carouselId,
                        itemIndex = index,
                        type = ICItemCardType.A,
                        item = item,
                        pricing = pricingAttrs,
                        featuredProductData = adData,
                        quantityTypeToggleAllowed = input.quantityTypeToggleAllowed,
                        parentTrackingParams = merger,
                        navigateToItemDetails = input.navigateToItemDetails,
                        onImageLoaded = input.onImageLoaded,
                        additionalItemParams = additionalItemParams,
                        itemCardConfig = input.itemCardConfig,
                        quickAddAlternativeAction = input.quickAddAlternativeAction,
                        itemQuickAddAndPriceVisibility = input.itemQuickAddAndPriceVisibility,
                        onFirstPixel = input.trackableRowBehavior?.onFirstPixel,
                        onViewable = input.trackableRowBehavior?.onViewable,
                        onLongClick = input.onLongClick,
                        retailerLogoImage = input.retailers[item.itemData.retailerId]?.logoImage,
                        productRankingScores = input.itemCollectionEvent.contentOrNull()?.productRankingData?.get(itemData.productId) ?: emptyList(),
                        hideQuickAddQuantities = input.hideQuickAddQuantities,
                    )
                    // One card is created per fetched item in fetch order, so itemCards lines up
                    // index for index with fetchedContent.
                    itemCardFactory.create(itemCardFactoryInput)
                }

                when {
                    // A fully loaded but empty result hides the row instead of showing an empty
                    // carousel.
                    contentData.hasLoadedAll && contentData.fetchedContent.isEmpty() -> null
                    else -> {
                        // Without pagination the carousel gets a no-op loader, so scrolling to the
                        // end never fetches another page.
                        val onLoadNextPage = input.pagination?.let {
                            contentData.doLoadMore
                        } ?: {}
                        // firstLoad is true only when nothing is in flight, more pages remain and
                        // no items are fetched yet. For example, with inFlight null, hasLoadedAll
                        // false and zero items, it is true. Once an item arrives, it turns false.
                        // isLoadingMore needs a non-null, non-empty inFlight.
                        ICItemCardCarousel(
                            id = input.carouselId,
                            firstLoad = contentData.inFlight == null && !contentData.hasLoadedAll && contentData.fetchedContent.isEmpty(),
                            itemCards = renderModels,
                            onLoadNextPage = onLoadNextPage,
                            isLoadingMore = contentData.inFlight?.isNotEmpty() == true,
                            carouselState = input.carouselState,
                            backgroundColor = input.backgroundColor,
                        )
                    }
                }
            }
            is Type.Error.ThrowableType -> {
                // Errors hide the row rather than showing an error state.
                null
            }
            else -> throw IllegalStateException("this should not happen: $event")
        }
        /**
         * The result, null included, is returned as this formula's output without any extra
         * actions.
         */
        return Evaluation(content)
    }
}
