package com.instacart.client.crossretailersearch

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.func.into
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImage
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.design.organisms.StoreRow
import com.instacart.formula.FormulaContext

/**
 * Builds the callbacks and row models for the cross-retailer search screen. It holds the recipe
 * favorite use case so that RecipeFavoriteEffect can reach it.
 */
class ICCrossRetailerSearchRenderModelGenerator(
  val storeRowFactory: ICStoreRowFactory,
  val recipeFavoriteUseCase: ICRecipeFavoriteUseCase
) {
  /**
   * Bundles everything one render pass needs. The callbacks are supplied by the caller, and the
   * classes below only forward to them.
   */
  data class Input(
    val state: ICCrossRetailerSearchFormula.State,
    val context: FormulaContext<*, ICCrossRetailerSearchFormula.State>,
    val query: String,
    val productImagesOutput: ICCrossRetailerProductImagesFormula.Output?,
    val changeRetailerOutput: ICChangeRetailerFormula.Output?,
    val onSearchBarTapped: (autoShowKeyboard: Boolean) -> Unit,
    val onTabSelected: (tabIndex: Int) -> Unit,
    val onRecipeClicked: (ICCrossRetailerSearchRecipeResult) -> Unit,
    val onDisableAutocorrect: (searchTerm: String) -> Unit,
    val onChangeRetailer: (event: ICCrossRetailerSearchPartialClickEvent) -> Unit,
    val onFirstPixel: (ICCrossRetailerSearchTrackable) -> Unit,
    val onViewable: (ICCrossRetailerSearchTrackable) -> Unit,
    val onViewAppeared: () -> Unit,
    val onRecipeFirstPixel: (ICCrossRetailerSearchRecipeResult) -> Unit,
    val onRecipeViewable: (ICCrossRetailerSearchRecipeResult) -> Unit
  )

  /**
   * Five shared placeholder items shown while product previews are still loading. The list is
   * built once per generator, not on every render.
   */
  val skeletonItems: List<ICOrderItemsPreviewRenderModel.Item.Skeleton> = List(5) {
    ICOrderItemsPreviewRenderModel.Item.Skeleton
  }

  /**
   * Wraps a store row so that the engagement tracker reports first pixel and viewable with this
   * trackable. The tracker's own argument is dropped by ignoredParam.
   */
  fun mapToTrackableRow(
    input: Input,
    trackable: ICCrossRetailerSearchTrackable,
    row: StoreRow
  ): ICTrackableRow<StoreRow> {
    return ICTrackableRow(
      type = row,
      onFirstPixel = trackable.into(input.onFirstPixel).ignoredParam(),
      onViewable = trackable.into(input.onViewable).ignoredParam(),
    )
  }

  /**
   * The callback key must stay unique per retailer and product pair, e.g. "12-345". Two items
   * sharing a key would share one callback.
   */
  fun productItemTransition(
    input: Input,
    results: ICCrossRetailerResults,
    image: ICCrossRetailerProductImage
  ): () -> Unit {
    // Keyed by retailer and product so each product item gets its own callback.
    return input.context.callback(
      "${results.retailerService.id}-${image.productId}",
      ProductItemTransition(results, image, input)
    )
  }
}
