/*
 * Loads a collection's featured products from the repo and shows them as a carousel drawn by a
 * child item-card layout formula. The state holds only the load result as a loading, content or
 * error value, and it starts as loading. Each evaluation passes that value to the child. The
 * update stream from fetchItems replaces the value whenever the repo emits. The render model joins
 * the child's output with the title and disclaimer from the input.
 */
package com.instacart.client.collections.featureditems

import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.collections.ICCollectionsRepo
import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.graphql.collections.CollectionFeaturedProductsListQuery
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

class ICFeaturedItemsListFormula(
  val repo: ICCollectionsRepo,
  val renderModelGenerator: ICFeaturedItemsListRenderModelGenerator,
  val itemCardCarouselFormula: ICItemCardLayoutFormula
) : Formula<ICFeaturedItemsListFormula.Input, ICFeaturedItemsListFormula.State, ICFeaturedItemsListRenderModel>() {

  data class Input(
    val cacheKey: String,
    val retailerInventorySessionToken: String,
    val pageViewId: String,
    val collectionSlug: String,
    val carouselTitle: String,
    val carouselDisclaimer: String,
    val onShowItem: (ICItemV4Selected) -> Unit,
    val isQuantityTypeToggleAllowed: Boolean,
    val trackingProperties: Map<String, Any?>,
    val pathMetrics: ICPathMetrics,
    val itemCardConfig: ICItemCardConfig,
    val browseItemTracker: ICBrowseItemTracker
  )

  /**
   * Starts as loading, so the carousel shows its loading form until the repo's first emission
   * reaches fetchItems.
   */
  data class State(
    val itemCollectionData: UCT<ICItemCardLayoutFormula.ItemCollectionData> = Type.Loading.UnitType
  )

  override fun initialState(input: Input): State {
    return State()
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICFeaturedItemsListRenderModel> {
    val snapshot = this
    // Side effect only; the state is left unchanged.
    val onItemImageLoaded = snapshot.context.eventCallback<Boolean> { isLoaded ->
      transition { input.pathMetrics.onItemImageLoaded(isLoaded) }
    }
    // The layout key comes from the slug: for a slug of "snacks" it is "featured items snacks".
    val itemCarousel = snapshot.context.child(itemCardCarouselFormula, ICItemCardLayoutFormula.Input(
      layoutType = ICItemCardLayoutFormula.LayoutType.Carousel,
      layoutKey = "featured items ${snapshot.input.collectionSlug}",
      cacheKey = snapshot.input.cacheKey,
      itemCollectionEvent = snapshot.state.itemCollectionData,
      navigateToItemDetails = snapshot.input.onShowItem,
      onImageLoaded = onItemImageLoaded,
      trackingParams = ICTrackingParams.create(snapshot.input.trackingProperties.filterValues { it != null }.mapValues { it.value!! }),
      pagination = null,
      quantityTypeToggleAllowed = snapshot.input.isQuantityTypeToggleAllowed,
      itemCardConfig = snapshot.input.itemCardConfig,
      trackableRowBehavior = ICItemCardLayoutTrackableRowBehavior(
        onViewable = { item, index, _ ->
          if (item != null) {
            // The tracker receives the item's position in the carousel as its rank. Capacity is
            // the count of sideloaded items in the state captured by this evaluation, so it is
            // null while loading or after an error.
            snapshot.input.browseItemTracker.onDisplay(
              item = item.itemData,
              horizontalSectionRank = index,
              capacity = snapshot.state.itemCollectionData.contentOrNull()?.sideloadedItems?.size,
              layoutType = ICItemCardLayoutFormula.LayoutType.Carousel,
              sectionContentType = snapshot.input.carouselTitle
            )
          }
        }
      )
    ))
    return Evaluation(
      renderModel = renderModelGenerator.createRenderModel(
        carouselTitle = snapshot.input.carouselTitle,
        carouselDisclaimer = snapshot.input.carouselDisclaimer,
        itemCardCarouselOutput = itemCarousel
      ),
      updates = snapshot.context.updates {
        // This runs on every evaluation, but the stream is keyed, so a repeated call with the same
        // key keeps the subscription already running.
        fetchItems(input, state)
      }
    )
  }

  private fun StreamBuilder<Input, State>.fetchItems(input: Input, state: State) {
    // The key lists the four inputs the repo call uses. A change in any of them ends the old
    // subscription and starts a new fetch. Changes to other inputs, such as the title, do not
    // fetch again.
    val stream = RxStream.fromObservable(
      key = listOf(input.cacheKey, input.retailerInventorySessionToken, input.pageViewId, input.collectionSlug)
    ) {
      repo.fetchFeaturedProductsCarousel(
        cacheKey = input.cacheKey,
        retailerInventorySessionToken = input.retailerInventorySessionToken,
        pageViewId = input.pageViewId,
        collectionSlug = input.collectionSlug,
      )
    }
    // Each emission replaces the state. Types other than unit loading, content and error throw.
    onEvent(stream) { response: UCE<CollectionFeaturedProductsListQuery.Data, ICRetryableException> ->
      when (val resultType = response.asLceType()) {
        is Type.Loading.UnitType -> {
          // A later loading emission also discards content that was shown before.
          transition(state.copy(itemCollectionData = Type.Loading.UnitType))
        }
        is Type.Content -> {
          val featuredProducts = resultType.value.navCollectionFeaturedProductsList.featuredProductsList
          // The item ids follow the same order as the items. The ad entries come from a separate
          // list in the same response.
          val items = featuredProducts.items.map { it.fragments.itemData }
          val itemIds = items.map { it.id }
          val adItems = featuredProducts.featuredProducts.map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) }

          ICLog.d("Loaded ${items.size} items")
          val result = Type.Content(
            ICItemCardLayoutFormula.ItemCollectionData(
              items,
              itemIds,
              adItems
            )
          )
          transition(state.copy(
            itemCollectionData = result
          ))
        }
        is Type.Error -> transition(state.copy(itemCollectionData = Type.Error.ThrowableType(resultType.value)))
        else -> throw IllegalStateException("this should not happen: $resultType")
      }
    }
  }
}
