/*
 * Builds the item-card section for one collection in the collection hub by starting
 * ICCollectionHubChildCollectionFormula as a child of the hub formula's snapshot context. create
 * gathers its input from Params: the hub state, retailer, bundle, location and layout settings. It
 * also wires two event handlers, one for item selection and one for quick add. Each handler runs
 * inside navigateWithEffects and sends a change-retailer event without a splash, and navigation
 * happens only in that event's success callback.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.client.collectionhub.ICCollectionHubNavigationEvent
import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionFormula
import com.instacart.client.collectionhub.data.ICCollectionHubData
import com.instacart.client.collectionhub.data.ICCollectionHubItemLayout
import com.instacart.client.collectionhub.data.ICCollectionHubNavigationType
import com.instacart.client.collectionhub.layout.ICCollectionHubLayout
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.formula.Snapshot

class ICCollectionHubItemCardLayoutFactory(
  private val collectionHubChildCollectionFormula: ICCollectionHubChildCollectionFormula
) : ICCollectionHubNavigateTransition {

  /**
   * Per-section arguments for create. snapshot supplies the hub's state and input, and the other
   * fields are passed into the child input or read to pick the navigation branch.
   */
  data class Params(
    val snapshot: Snapshot<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>,
    // may be null; the slug is then used to key the events
    val collectionId: String?,
    val collectionSlug: String?,
    val collectionElementLoadId: String,
    val bundle: ICV3Bundle,
    val retailer: ICRetailerServices,
    val collectionHubData: ICCollectionHubData,
    val collectionHubLayout: ICCollectionHubLayout,
    val changeRetailerOutput: ICChangeRetailerFormula.Output,
    val itemFilter: (ItemData) -> Boolean,
    val layoutType: ICItemCardLayoutFormula.LayoutType,
    val itemCardVariant: ItemCardVariant,
    val filters: List<Pair<String, String>>,
    val sectionRank: Int,
    val viewMoreEnabled: Boolean
  )

  /**
   * Returns whatever the child formula outputs. If the hub data has no current-location
   * coordinates, the input gets (-1.0, -1.0) instead. Both event handlers are keyed by the same
   * pair of retailer id and collectionId, falling back to collectionSlug when the id is null.
   */
  fun create(params: Params): ICCollectionHubChildCollectionFormula.Output {
    val snapshot = params.snapshot
    return snapshot.context.child(
      collectionHubChildCollectionFormula,
      ICCollectionHubChildCollectionFormula.Input(
        params.collectionId,
        params.retailer.id,
        params.collectionElementLoadId,
        params.bundle.cacheKey,
        params.bundle.zipCode,
        params.collectionHubData.currentLocation.currentLocation?.coordinates?.fragments?.coordinates ?: Coordinates(
          latitude = -1.0,
          longitude = -1.0
        ),
        snapshot.context.onEvent(params.retailer.id to (params.collectionId ?: params.collectionSlug)) { itemV4Selected ->
          navigateWithEffects {
            // Item selection. Once the retailer switch succeeds, the selected collection's
            // view-item-details tracking properties are extended with hub_load_id and
            // hub_category. Null values are dropped, and the result becomes the selected item's
            // tracking params. If the collection has no tracking properties, create receives null.
            val event = ICChangeRetailerFormula.ChangeRetailerEvent(
              retailerId = params.retailer.id,
              showSplash = false,
              successCallback = {
                val trackingProperties = state.selectedCollection?.data?.trackingEvents?.viewItemDetailsTrackingEvent?.properties?.value?.plus(
                  listOf(
                    "hub_load_id" to state.pageViewId,
                    "hub_category" to input.key.collection
                  )
                )
                val selected = itemV4Selected.copy(
                  trackingParams = ICTrackingParamMerger.EMPTY.merge(ICTrackingParams.create(trackingProperties?.filterValues { it != null }?.mapValues { it.value!! }))
                )
                val collectionSlug = state.selectedCollection?.data?.slug
                if (params.collectionHubData.navigationType == ICCollectionHubNavigationType.Collection
                  && collectionSlug != null
                ) {
                  // Taken only when the hub navigates by collection and the selected collection
                  // has a slug. It opens the storefront tab from navigationSubType (an empty
                  // string when absent), then the collection, then item details.
                  input.navigate(
                    ICCollectionHubNavigationEvent.StorefrontThenCollectionThenItemDetails(
                      ICMainStoreTab.Type.fromIconType(params.collectionHubData.navigationSubType?.value.orEmpty()),
                      collectionSlug,
                      selected,
                      params.collectionId
                    )
                  )
                } else {
                  // Fallback for any other navigation type or a missing slug. It goes straight
                  // from the storefront tab to item details, and the slug passed along may be
                  // null.
                  input.navigate(
                    ICCollectionHubNavigationEvent.StorefrontThenItemDetails(
                      ICMainStoreTab.Type.fromIconType(params.collectionHubData.navigationSubType?.value.orEmpty()),
                      selected,
                      params.collectionId,
                      collectionSlug
                    )
                  )
                }
              }
            )
            // Only dispatches the retailer change, so no navigation happens here unless the
            // change-retailer formula later calls successCallback.
            params.changeRetailerOutput.onChangeRetailerEvent(event)
          }
        },
        snapshot.context.onEvent(params.retailer.id to (params.collectionId ?: params.collectionSlug)) {
          // Quick-add handler. It follows the same retailer-change-then-navigate pattern as item
          // selection but passes the event's quickAddDelegate and builds no tracking params.
          navigateWithEffects {
            val event = ICChangeRetailerFormula.ChangeRetailerEvent(
              retailerId = params.retailer.id,
              showSplash = false,
              successCallback = {
                val collectionSlug = state.selectedCollection?.data?.slug
                if (params.collectionHubData.navigationType == ICCollectionHubNavigationType.Collection && collectionSlug != null) {
                  // Collection navigation type with a known slug: storefront, then collection,
                  // then the add-to-cart flow.
                  input.navigate(
                    ICCollectionHubNavigationEvent.StorefrontThenCollectionThenAddToCart(
                      ICMainStoreTab.Type.fromIconType(params.collectionHubData.navigationSubType?.value.orEmpty()),
                      collectionSlug,
                      it.quickAddDelegate,
                      params.collectionId
                    )
                  )
                } else {
                  // Any other case: storefront, then add to cart, with collectionSlug possibly
                  // null.
                  input.navigate(
                    ICCollectionHubNavigationEvent.StorefrontThenAddToCart(
                      ICMainStoreTab.Type.fromIconType(params.collectionHubData.navigationSubType?.value.orEmpty()),
                      it.quickAddDelegate,
                      params.collectionId,
                      collectionSlug
                    )
                  )
                }
              }
            )
            // As with item selection, navigation depends on the success callback firing after this
            // dispatch.
            params.changeRetailerOutput.onChangeRetailerEvent(event)
          }
        },
        snapshot.state.selectedCollection?.data?.trackingEvents,
        snapshot.state.pageViewId,
        snapshot.state.pathEndpoint,
        snapshot.state.pathMetrics,
        snapshot.input.key.collection,
        params.collectionHubData.quickAddPriceVisibility,
        snapshot.input.onShowDebugInfo,
        params.itemFilter,
        params.collectionSlug,
        params.layoutType,
        params.itemCardVariant,
        // multi-retailer grids show fewer items per child collection
        when {
          // Item limit per child collection. For example, a grid with two retailers gets 4, while
          // a grid with one retailer, or any non-grid layout, gets 20.
          params.collectionHubData.itemLayout == ICCollectionHubItemLayout.Grid &&
            params.collectionHubData.retailers.size > 1 -> 4
          else -> 20
        },
        params.filters,
        params.sectionRank,
        params.collectionHubLayout.viewMoreString,
        params.viewMoreEnabled
      )
    )
  }
}
