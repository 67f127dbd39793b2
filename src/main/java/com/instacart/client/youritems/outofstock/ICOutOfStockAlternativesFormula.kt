/*
 * The formula loads replacement products for one out-of-stock item and renders them as a titled
 * carousel attached to that item's lookup id. Each evaluation subscribes to a
 * ReplacementProductsStream keyed by the lookup id. The stream's emissions go through
 * ReplacementProductsListTransition into State, and evaluate maps State to None, Loading or a
 * carousel render model. The carousel's rows come from the child ICItemCardLayoutFormula, and its
 * first row is wrapped for view tracking between a section header and a bottom spacer.
 */
package com.instacart.client.youritems.outofstock

import com.instacart.client.apollo.ICApolloApi
import android.content.Context
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.ui.itemcards.ICItemCardCarousel
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryOutput
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.Icon
import com.instacart.design.molecules.Section
import com.instacart.design.organisms.Toast
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICOutOfStockAlternativesFormula(
  val repo: ICApolloApi,
  val itemCardLayoutFormula: ICItemCardLayoutFormula,
  val itemDelegateFactory: ICItemDelegateFactory,
  val applicationContext: Context,
  val analytics: ICAnalyticsInterface,
  val toastManager: ICToastManager,
) : Formula<ICOutOfStockAlternativesFormula.Input, ICOutOfStockAlternativesFormula.State, ICOutOfStockAlternativesRenderModel>() {

  /**
   * lookupId ties fetched data to this item and is also the id the render model attaches to, while
   * productId and displayPosition are added to the carousel view event.
   */
  data class Input(
    val key: String,
    val outOfStockData: ICYourItemsLayoutQueryOutput.OutOfStockAlternatives,
    val cacheKey: String,
    val itemCardConfig: ICItemCardConfig,
    val retailerInventorySessionToken: String,
    val pageViewId: String?,
    val trackingProperties: Map<String, Any?>,
    val onShowItem: (ICItemV4Selected) -> Unit,
    val isQuantityTypeToggleAllowed: Boolean,
    val lookupId: String,
    val productId: String,
    val displayPosition: Int,
  )

  /**
   * The defaults are Loading with a null lookupId, so evaluate renders Loading until the
   * transition stores content for the current lookupId.
   */
  data class State(
    val itemCollectionData: UCT<ICItemCardLayoutFormula.ItemCollectionData> = Type.Loading.UnitType,
    // used to prevent receiving data from previous replacements list
    val lookupId: String? = null,
    val organicItems: Boolean = false,
  )

  override fun initialState(input: Input): State = State()

  /**
   * State belongs to input.key, so a different key starts again from initialState.
   */
  override fun key(input: Input): Any = input.key

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOutOfStockAlternativesRenderModel> {
    val outOfStockData = input.outOfStockData
    val renderModel = when {
      // This check comes first, so a NONE variant renders nothing whatever the state, without a
      // toast, even while loading or after an error.
      outOfStockData.callToActionVariant == ICYourItemsLayoutQueryOutput.CallToActionVariant.NONE -> {
        ICOutOfStockAlternativesRenderModel.None
      }
      // The toast is raised from inside evaluate, so it fires on every evaluation that still finds
      // the error state, not just once.
      state.itemCollectionData.isError() -> {
        showNoItemsToast()
        ICOutOfStockAlternativesRenderModel.None
      }
      // Content stored for an earlier item still renders Loading: if state.lookupId is "A" and
      // input.lookupId is "B", the carousel waits for B's result, and the initial null never
      // matches.
      state.itemCollectionData.isLoading() || state.lookupId != input.lookupId-> {
        ICOutOfStockAlternativesRenderModel.Loading(
          itemIdToAttachTo = input.lookupId,
          columns = itemDelegateFactory.defaultItemColumnCount(context = applicationContext),
        )
      }
      else -> context.child(
        formula = itemCardLayoutFormula,
        input = ICItemCardLayoutFormula.Input(
          layoutKey = input.key,
          cacheKey = input.cacheKey,
          itemCollectionEvent = state.itemCollectionData,
          trackingParams = ICTrackingParams.create(input.trackingProperties.filterValues { it != null }.mapValues { it.value!! }),
          pagination = null,
          quantityTypeToggleAllowed = input.isQuantityTypeToggleAllowed,
          navigateToItemDetails = input.onShowItem,
          onImageLoaded = {},
          backgroundColor = ResourceColor(R.color.ic__alternates_carousel_background),
          itemCardConfig = input.itemCardConfig,
        )
      ).rows
        .orEmpty()
        .let { rows ->
          if (rows.isEmpty()) {
            // Like the error branch, an empty child result shows the toast on each evaluation that
            // reaches it.
            showNoItemsToast()
            ICOutOfStockAlternativesRenderModel.None
          } else {
            // the first row is the alternatives carousel
            (rows[0] as ICItemCardCarousel)
              .let { carousel ->
                ICTrackableRow(
                  type = carousel,
                  onFirstPixel = { },
                  onViewable = {
                    analytics.track(
                      outOfStockData.replacementCarouselViewTrackingEventName.orEmpty(),
                      input.trackingProperties.toMutableMap().apply {
                        set("product_id", input.productId)
                        set("display_position", input.displayPosition)
                      }
                    )
                  }
                )
              }
              .let { carouselRow ->
                mutableListOf<Any>().also { rows ->
                  val carouselTitle = outOfStockData.carouselTitleString
                  // The header uses the title as its id, and the disclaimer subtitle is dropped
                  // when the items came from the organic list.
                  rows.add(
                    Section(
                      id = carouselTitle,
                      title = carouselTitle,
                      titleTextStyle = R.style.ds_subtitle_large,
                      spacing = Section.Spacing.CLASSIC,
                      subtitle = if (state.organicItems) null else outOfStockData.disclaimerLabelString,
                    ).copy(backgroundColor = ResourceColor(R.color.ic__alternates_carousel_background))
                  )
                  // The header, the carousel and the spacer all use the alternates background
                  // colour, so together they form one block under the item.
                  rows.add(carouselRow)
                  rows.add(
                    ICSpaceAdapterDelegate.RenderModel(
                      id = "Your items alternate brands - bottom space",
                      height = Dimension.Resource(dimensionResource = R.dimen.ds_keyline_1),
                      color = R.color.ic__alternates_carousel_background,
                    )
                  )
                }
              }
              .let { rows ->
                ICOutOfStockAlternativesRenderModel.OutOfStockAlternativesCarousel(
                  itemIdToAttachTo = input.lookupId,
                  carousel = rows
                )
              }
          }
        }
    }

    // Because the stream is keyed by lookupId, a new lookupId subscribes a fresh query and drops
    // the old one. The transition captures the same id, so stored results carry it.
    val updates = context.updates {
      val lookupId = input.lookupId
      val replacementsStream = ReplacementProductsStream(
              keyValue = lookupId,
              formula = this@ICOutOfStockAlternativesFormula,
              builder = this
      )

      onEvent(
        stream = replacementsStream,
        transition = ReplacementProductsListTransition(lookupId)
      )
    }

    return Evaluation(
      renderModel = renderModel,
      updates = updates
    )
  }

  /**
   * The text comes from the application context, so the toast does not depend on any screen's
   * lifecycle.
   */
  fun showNoItemsToast() {
    toastManager.showToast(
      Toast(
        text = applicationContext.getString(R.string.ic__your_items_out_of_stock_alternatives_empty),
        icon = Icon.INFORMATION
      )
    )
  }
}
