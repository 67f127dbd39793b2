/*
 * Builds one item-card row for a collection of items by combining several child formulas. The item
 * ids from the input event go to the items child; its fetched items, after a quick-add visibility
 * filter, decide which ids are priced. The chosen layout child (carousel, grid or standalone) then
 * gets the items, pricing results and, for carousels, retailer data and carousel state. Each newly
 * fetched page is also reported to the caller with the running item count.
 */
package com.instacart.client.items.layout

import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.items.ICItemAttributesContext
import com.instacart.client.items.ICItemsFormula
import com.instacart.client.items.pricing.ICItemPricingFormula
import com.instacart.client.retailer.ICRetailerFormula
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.Stream
import com.pelvora.lce.UCT
import com.pelvora.lce.mapContent

/**
 * The layout key identifies this formula instance and is reused as the key or id of every keyed
 * child it attaches, so all children of one layout share the same identity.
 */
class ICItemCardLayoutFormulaImpl(
  private val itemPricingFormula: ICItemPricingFormula,
  private val itemsFormula: ICItemsFormula,
  private val carouselStateFormula: ICCarouselStateFormula,
  private val carouselFormula: ICItemCardCarouselFormula,
  private val gridFormula: ICItemCardGridFormula,
  private val retailerFormula: ICRetailerFormula,
  private val standaloneFormula: ICItemCardStandaloneFormula
) : StatelessFormula<ICItemCardLayoutFormula.Input, ICItemCardLayoutFormula.Output>(), ICItemCardLayoutFormula {
  override fun key(input: ICItemCardLayoutFormula.Input): String = input.layoutKey

  override fun Snapshot<ICItemCardLayoutFormula.Input, Unit>.evaluate(): Evaluation<ICItemCardLayoutFormula.Output> {
    // The items child gets its ids from the collection event; when no pagination is given,
    // pageSize falls back to 0.
    val itemsOutput: UCT<ICItemsFormula.Output> = input.itemCollectionEvent.mapContent {
      context.child(
        itemsFormula,
        ICItemsFormula.Input(
          key = input.layoutKey,
          cacheKey = input.cacheKey,
          sideloadedItems = it.sideloadedItems,
          itemIds = it.itemIdsV4,
          pageSize = input.pagination?.pageSize ?: 0
        )
      )
    }

    // Only the Grocery, Deals and FlashSale surfaces have their own pricing context; every other
    // surface prices with None.
    val pricingAttributesContext = when (input.itemCardConfig.surface) {
      ICItemCardConfig.Surface.Grocery -> ICItemAttributesContext.Grocery
      ICItemCardConfig.Surface.Deals -> ICItemAttributesContext.Deals
      ICItemCardConfig.Surface.FlashSale -> ICItemAttributesContext.FlashSale
      else -> ICItemAttributesContext.None
    }

    // Decides which fetched items are priced. On Grocery every item passes. Elsewhere the
    // visibility setting decides: AlwaysHide drops all items, and ItemVariant keeps only items
    // whose variant is "show". Without fetched content the result is null.
    val filteredByQuickAddCapabilityItems = itemsOutput.contentOrNull()?.fetchedContent?.filter { item ->
      when {
        input.itemCardConfig.surface == ICItemCardConfig.Surface.Grocery -> true
        else -> {
          when (input.itemQuickAddAndPriceVisibility) {
            ICItemQuickAddAndPriceVisibility.AlwaysShow -> true
            ICItemQuickAddAndPriceVisibility.AlwaysHide -> false
            ICItemQuickAddAndPriceVisibility.ItemVariant -> item.itemData.viewSection.itemCardHideQuickAddPriceVariant == "show"
          }
        }
      }
    }

    // Only the filtered items' legacy ids are priced. For example, a Deals surface with AlwaysHide
    // yields an empty id set, so no item gets pricing, while Grocery prices every fetched item.
    val pricingInput = ICItemPricingFormula.Input(
      key = input.layoutKey,
      itemIdsV3 = filteredByQuickAddCapabilityItems?.map { it.itemData.legacyV3Id }?.toSet() ?: emptySet(),
      showSaleRow = input.itemCardConfig.showSaleRow,
      itemAttributeContext = pricingAttributesContext
    )
    val pricingOutput = context.child(itemPricingFormula, pricingInput)

    // The carousel state child is attached on every evaluation, whatever the layout type.
    val carouselOutput = context.child(carouselStateFormula, Unit)

    // Retailer ids come from all fetched items, not the filtered ones. When logos are off, no
    // retailer child is attached and an empty map stands in.
    val retailerOutput = if (input.showRetailerLogoImage) {
      context.child(
        formula = retailerFormula,
        input = ICRetailerFormula.Input(
          key = input.layoutKey,
          retailerIds = itemsOutput.contentOrNull()?.fetchedContent?.map { it.itemData.retailerId }?.toSet() ?: emptySet()
        )
      )
    } else {
      ICRetailerFormula.Output(emptyMap())
    }

    // Carousel and Grid are matched as single values, while None is matched by type because it
    // carries a cardType. Only the carousel input takes carousel state and retailers, and only the
    // grid input takes productLimit.
    val itemCard = when (val layoutType = input.layoutType) {
      ICItemCardLayoutFormula.LayoutType.Carousel -> context.child(
        formula = carouselFormula,
        input = ICItemCardCarouselFormula.Input(
          carouselId = input.layoutKey,
          itemsEvent = itemsOutput,
          trackingParams = input.trackingParams,
          pricingResults = pricingOutput.pricingResults,
          quantityTypeToggleAllowed = input.quantityTypeToggleAllowed,
          navigateToItemDetails = input.navigateToItemDetails,
          onImageLoaded = input.onImageLoaded,
          onLoadingComplete = input.onLoadingComplete,
          backgroundColor = input.backgroundColor,
          carouselState = carouselOutput,
          additionalItemParams = input.additionalItemParams,
          itemCollectionEvent = input.itemCollectionEvent,
          pagination = input.pagination,
          itemCardConfig = input.itemCardConfig,
          quickAddAlternativeAction = input.quickAddAlternativeAction,
          itemQuickAddAndPriceVisibility = input.itemQuickAddAndPriceVisibility,
          trackableRowBehavior = input.trackableRowBehavior,
          retailers = retailerOutput.retailers,
          onLongClick = input.onLongClick,
          hideQuickAddQuantities = input.hideQuickAddQuantities
        )
      )
      ICItemCardLayoutFormula.LayoutType.Grid -> context.child(
        formula = gridFormula,
        input = ICItemCardGridFormula.Input(
          gridId = input.layoutKey,
          itemsEvent = itemsOutput,
          productLimit = input.productLimit,
          trackingParams = input.trackingParams,
          pricingResults = pricingOutput.pricingResults,
          quantityTypeToggleAllowed = input.quantityTypeToggleAllowed,
          navigateToItemDetails = input.navigateToItemDetails,
          onImageLoaded = input.onImageLoaded,
          onLoadingComplete = input.onLoadingComplete,
          backgroundColor = input.backgroundColor,
          additionalItemParams = input.additionalItemParams,
          itemCollectionEvent = input.itemCollectionEvent,
          pagination = input.pagination,
          itemCardConfig = input.itemCardConfig,
          quickAddAlternativeAction = input.quickAddAlternativeAction,
          itemQuickAddAndPriceVisibility = input.itemQuickAddAndPriceVisibility,
          trackableRowBehavior = input.trackableRowBehavior,
          hideQuickAddQuantities = input.hideQuickAddQuantities
        )
      )
      is ICItemCardLayoutFormula.LayoutType.None -> context.child(
        formula = standaloneFormula,
        input = ICItemCardStandaloneFormula.Input(
          key = input.layoutKey,
          itemsEvent = itemsOutput,
          trackingParams = input.trackingParams,
          pricingResults = pricingOutput.pricingResults,
          quantityTypeToggleAllowed = input.quantityTypeToggleAllowed,
          navigateToItemDetails = input.navigateToItemDetails,
          onImageLoaded = input.onImageLoaded,
          onLoadingComplete = input.onLoadingComplete,
          backgroundColor = input.backgroundColor,
          additionalItemParams = input.additionalItemParams,
          itemCollectionEvent = input.itemCollectionEvent,
          itemCardConfig = input.itemCardConfig,
          quickAddAlternativeAction = input.quickAddAlternativeAction,
          itemQuickAddAndPriceVisibility = input.itemQuickAddAndPriceVisibility,
          trackableRowBehavior = input.trackableRowBehavior,
          cardType = layoutType.cardType,
          hideQuickAddQuantities = input.hideQuickAddQuantities
        )
      )
    }

    // listOfNotNull leaves the rows empty when the layout child gives a null card, and otherwise
    // holds exactly one row.
    return Evaluation(
      output = ICItemCardLayoutFormula.Output(
        rows = listOfNotNull(
          itemCard
        )
      ),
      // Reports each newly fetched page together with the total number of fetched items.
      updates = context.updates {
        // The page falls back to an empty list, and the count to 0, whenever the items output has
        // no content.
        val fetchedPage = itemsOutput.contentOrNull()?.fetchedPage?.map { it.itemData } ?: emptyList()
        val totalItemCount = itemsOutput.contentOrNull()?.fetchedContent?.size ?: 0

        // No stream is declared for an empty page, so the callback never fires with zero new
        // items.
        if (fetchedPage.isNotEmpty()) {
          // The stream is keyed on the page list, so a page that differs from the last one emits
          // again and fires the callback once more.
          onEvent(Stream.onData(fetchedPage)) {
            transition {
              // The callback runs inside a transition as a side effect, and nothing happens when
              // onNextPageLoaded is null.
              input.onNextPageLoaded?.invoke(fetchedPage, totalItemCount)
            }
          }
        }
      }
    )
  }

}
