/*
 * Declares the contract for a formula that turns an Input into an Output of rows. Input holds the
 * layout kind, the item collection event, optional paging and the callbacks that the produced rows
 * call, while Output exposes the resulting rows.
 */
package com.instacart.client.item.cards

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.ICProductRankingScore
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.design.atoms.Color
import com.instacart.formula.IFormula
import com.pelvora.lce.UCT

interface ICItemCardLayoutFormula : IFormula<ICItemCardLayoutFormula.Input, ICItemCardLayoutFormula.Output> {

  /**
   * Grid and Carousel are singleton objects, and None is the only case that carries data: an
   * ICItemCardType.
   */
  sealed class LayoutType {
    object Grid: LayoutType()
    object Carousel: LayoutType()
    data class None(val cardType: ICItemCardType): LayoutType()
  }

  /**
   * sideloadedItems and productRankingData default to empty, so callers only have to pass item ids
   * and ad data.
   */
  data class ItemCollectionData(
      val sideloadedItems: List<ItemData> = emptyList(),
      val itemIdsV4: List<String>,
      val adsFeaturedProductData: List<ICAdsFeaturedProductData>,
      val productRankingData: Map<String, List<ICProductRankingScore>> = emptyMap()
  )

  data class Pagination(
      val pageSize: Int
  )

  /**
   * layoutType defaults to Carousel, and pagination has no default, so callers must pass it
   * explicitly, even as null. navigateToItemDetails and onImageLoaded are required, while hooks
   * such as onNextPageLoaded and onLongClick default to null.
   */
  data class Input(
      val layoutType: LayoutType = LayoutType.Carousel,
      val layoutKey: String,
      val cacheKey: String,
      val itemCollectionEvent: UCT<ItemCollectionData>,
      val productLimit: Int? = null,
      val trackingParams: ICTrackingParams,
      val pagination: Pagination?,
      val quantityTypeToggleAllowed: Boolean,
      val navigateToItemDetails: (ICItemV4Selected) -> Unit,
      val onImageLoaded: (Boolean) -> Unit,
      val onLoadingComplete: () -> Unit = {},
      val backgroundColor: Color? = null,
      val additionalItemParams: ((ICItemData, Int) -> ICTrackingParams)? = null,
      val itemCardConfig: ICItemCardConfig,
      val quickAddAlternativeAction: ((ICQuickAddDelegate) -> Unit)? = null,
      val isItemCardHideQuickAddPriceVariantEnabled: Boolean = false,
      val itemQuickAddAndPriceVisibility: ICItemQuickAddAndPriceVisibility = ICItemQuickAddAndPriceVisibility.AlwaysShow,
      val trackableRowBehavior: ICItemCardLayoutTrackableRowBehavior? = null,
      val showRetailerLogoImage: Boolean = false,
      val onNextPageLoaded: ((rows: List<ItemData>, startIndex: Int) -> Unit)? = null,
      val onLongClick: ((ICItemData, Int) -> Unit)? = null,
      val hideQuickAddQuantities: Boolean = false,
  )

  /**
   * rows is nullable and typed as Any, so consumers must handle null and cast each element.
   */
  data class Output(
      val rows: List<Any>?
  )
}
