/*
 * Drives an alternate brands carousel. State starts as loading, a keyed stream runs the featured
 * products query, and AlternateBrandsDataTransition stores the content it returns in state. Once
 * state holds content, evaluate runs the item card layout formula as a child and passes its
 * output, with the input, to the render model generator. Image load events from the child are
 * forwarded to the input's path metrics.
 */
package com.instacart.client.youritems.alternatebrands

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryOutput
import com.instacart.design.atoms.ResourceColor
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * repo is also read by FeaturedProductsQuerySingle, through the formula reference that is passed
 * to the stream.
 */
class ICYourItemsAlternateBrandsFormula(
    val repo: ICApolloApi,
    val renderModelGenerator: ICYourItemsAlternateBrandsRenderModelGenerator,
    val itemCardLayoutFormula: ICItemCardLayoutFormula
) : Formula<ICYourItemsAlternateBrandsFormula.Input, ICYourItemsAlternateBrandsFormula.State, ICAlternateBrandsRenderModel>() {

  /**
   * Holds only the item collection. It stays Loading until the first content result, because error
   * results do not change it.
   */
  data class State(
      val itemCollectionData: UCT<ICItemCardLayoutFormula.ItemCollectionData> = Type.Loading.UnitType
  )

  data class Input(
      val key: String,
      val alternateBrandsData: ICYourItemsLayoutQueryOutput.AlternateBrandsData,
      val cacheKey: String,
      val itemCardConfig: ICItemCardConfig,
      val retailerInventorySessionToken: String,
      val pageViewId: String,
      val filterId: String?,
      val trackingProperties: Map<String, Any>,
      val onShowItem: (ICItemV4Selected) -> Unit,
      val isQuantityTypeToggleAllowed: Boolean,
      val pathMetrics: ICPathMetrics,
  )

  override fun initialState(input: Input): State = State()

  /**
   * When this formula runs as a child, a different input.key gives it separate state that starts
   * again from loading.
   */
  override fun key(input: Input): String {
    return input.key
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAlternateBrandsRenderModel> {
    val snapshot = this
    // Item card renders from the card child are reported to the shared path metrics inside a
    // transition.
    val onLoadingItemView = snapshot.context.eventCallback<Boolean> { isFullyVisible ->
      transition {
        input.pathMetrics.onItemCardRendered(isFullyVisible)
      }
    }
    // While state is not content, no child runs and itemCardData stays null, so the generator is
    // called without card data.
    val itemCardData = if (snapshot.state.itemCollectionData.isContent()) {
      snapshot.context.child(
          itemCardLayoutFormula,
          ICItemCardLayoutFormula.Input(
              navigateToItemDetails = snapshot.input.onShowItem,
              trackingParams = ICTrackingParams(snapshot.input.trackingProperties),
              itemCollectionEvent = snapshot.state.itemCollectionData,
              quantityTypeToggleAllowed = snapshot.input.isQuantityTypeToggleAllowed,
              layoutKey = snapshot.input.key,
              pagination = null,
              cacheKey = snapshot.input.cacheKey,
              onImageLoaded = onLoadingItemView,
              itemCardConfig = snapshot.input.itemCardConfig,
              backgroundColor = ResourceColor(R.color.ic__alternates_carousel_background)
          )
      )
    } else {
      null
    }
    // If the generator returns null, an empty ICAlternateBrandsRenderModel is used instead.
    return Evaluation(
        renderModelGenerator.generate(
            input = snapshot.input,
            itemCardData = itemCardData,
        ) ?: ICAlternateBrandsRenderModel(),
        snapshot.context.updates {
          // The query restarts whenever the cache key, page view, session token or filter changes.
          onEvent(
              AlternateBrandsFeaturedProductsStream(
                  key = "${this.input.cacheKey}${this.input.pageViewId}" to "${this.input.retailerInventorySessionToken}${this.input.filterId}",
                  formula = this@ICYourItemsAlternateBrandsFormula,
                  builder = this
              ),
              AlternateBrandsDataTransition
          )
        }
    )
  }
}
