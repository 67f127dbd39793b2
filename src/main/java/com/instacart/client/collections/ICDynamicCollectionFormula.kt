/*
 * Builds the render model for a collection aisle page from the logged-in configuration, a header
 * child and a grid of items from fetched collection products. When the configuration is present,
 * evaluate starts a product stream and a layout stream and stores their results in State. Once
 * both product tracking properties and the layout exist, a start stream replaces the path metrics
 * and hands an effect to the tracker. The merged tracking properties from State feed the item grid
 * analytics, the browse tracker and the page-view effect.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.collections.CollectionProductsQuery
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.client.graphql.core.ICItemCardSurface
import com.instacart.client.graphql.core.type.CollectionsCollectionProductsOrderBy
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.design.organisms.ICNavigationButton
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

class ICDynamicCollectionFormula(
  val loggedInConfigurationFormula: @JvmSuppressWildcards ICLoggedInConfigurationFormula,
  val collectionItemsFormula: @JvmSuppressWildcards ICCollectionItemsFormula,
  val headerSection: @JvmSuppressWildcards ICHeaderSection,
  val collectionsRepo: ICCollectionsRepo,
  val pathMetricsFactory: ICPathMetrics.Factory,
  val layoutAnalytics: ICLayoutAnalytics
) : Formula<ICDynamicCollectionFormula.Input, ICDynamicCollectionFormula.State, ICCollectionsRenderModel>() {

  override fun initialState(input: Input): State {
    // These metrics serve image and view callbacks until the page-view transition replaces them.
    val pathMetrics = pathMetricsFactory.create()

    return State(
      collectionProductsEvent = Type.Loading.UnitType,
      itemIds = emptyList(),
      layout = null,
      pageViewId = randomUUID(),
      pathMetrics = pathMetrics
    )
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCollectionsRenderModel> {
    // The value is null until the child formula supplies one; until then no streams start and the
    // retailer id below falls back to an empty string.
    val configuration = context.child(loggedInConfigurationFormula).value

    val header = context.child(
      headerSection,
      ICHeaderSection.Input(
        name = input.title ?: state.collectionProductsEvent.contentOrNull()?.collectionProducts?.collection?.name,
        onOpenSearchSelected = input.navigateToSearch,
      )
    )

    // The item grid is built only from the content of the products event; rowsEvent below derives
    // from this result.
    val collectionItems = state.collectionProductsEvent.flatMapContent { collectionProps ->
      val retailerId = configuration?.bundle?.currentRetailerId ?: ""
      // For slug "snacks" the key is "aisle-snacks", so a different slug gets its own child
      // formula state.
      val uniqueId = "aisle-" + input.slug
      context.key(uniqueId) {
        // Null ids in the response are dropped before the grid sees them.
        val results = collectionProps.collectionProducts.itemIds.filterNotNull()
        val presentation = ICCollectionItemsFormula.CollectionPresentation.Grid(
          itemIds = results,
          analytics = state.allTrackingProperties()
        )
        context.child(
          collectionItemsFormula,
          ICCollectionItemsFormula.Input(
            onShowItem = input.navigateToItem,
            collectionPresentation = presentation,
            onImageLoaded = context.eventCallback<ICCollectionImageLoaded> {
              // The callback changes no state; it only forwards the event to the current path
              // metrics.
              transition { onCollectionImageLoaded(it) }
            },
            browseItemTracker = ICBrowseItemTracker(
              layoutAnalytics = layoutAnalytics,
              parentTrackingProperties = state.allTrackingProperties(),
              collectionSlug = input.slug,
              retailerId = retailerId
            )
          )
        )
      }
    }

    val data = ICCollectionsRenderModel(
      input.navigationButton,
      header,
      null,
      rowsEvent = collectionItems.map { it.rows },
      itemCardConfig = state.layout?.items?.fragments?.itemCardLayout.toItemCardConfig(ICItemCardSurface.BROWSE),
      onViewAppeared = state.pathMetrics::onViewAppeared
    )

    return Evaluation(
      renderModel = data,
      updates = context.updates {
        if (configuration != null) {
          // The params also key the stream, so any change, such as a new cacheKey, restarts the
          // fetch with the new values.
          val params = ICCollectionsRepo.Params.ProductsQueryParams(
            pageViewId = state.pageViewId,
            cacheKey = configuration.bundle.cacheKey,
            slug = input.slug,
            retailerInventorySessionToken = configuration.bundle.retailerInventorySessionToken.unsafeValue(),
            orderBy = CollectionsCollectionProductsOrderBy.BESTMATCH,
            filters = emptyList(),
            itemsDisplayType = ICCollectionItemsFormula.ItemsDisplayType.ITEMS_GRID.value
          )
          onEvent(
            stream = RxStream.fromObservable(params) {
              collectionsRepo.fetchAisleProducts(params)
            },
            transition = { event ->
              transition(state.copy(collectionProductsEvent = event))
            }
          )

          onEvent(
            stream = RxStream.fromObservable(configuration.bundle.cacheKey) {
              // This stream is keyed only by the cache key; an event without content sets the
              // layout back to null.
              collectionsRepo.fetchLayout(configuration.bundle.cacheKey)
            },
            transition = {
              transition(state.copy(layout = it.contentOrNull()))
            }
          )

          val trackingProps = state.localTrackingProperties()
          // Tracking properties exist only after products load, so the page view is tracked once
          // that content and the layout are both present.
          if (trackingProps != null && state.layout != null) {
            // The stream is keyed by the tracking properties, so this transition runs once per
            // distinct value instead of on every evaluation.
            events(
              stream = StartEventStream(trackingProps),
              transition = {
                val updatedMetrics = pathMetricsFactory.create()
                updatedMetrics.surface = ICPathSurface.AISLE
                updatedMetrics.isEnabled = configuration.isItemImageLoadTrackingEnabled()
                updatedMetrics.endpoint = ICPathEndpoint.V4Query(
                  surface = ICPathSurface.AISLE,
                  variables = mapOf(
                    "pageViewId" to state.pageViewId
                  )
                )
                val effect = ICDynamicCollectionFormulaEffect(
                  tracking = this,
                  formula = this@ICDynamicCollectionFormula
                )
                transition(state.copy(pathMetrics = updatedMetrics), effect)
              }
            )
          }
        }
      }
    )
  }

  // Reports a loaded item image to the page's path metrics.
  private fun TransitionContext<Input, State>.onCollectionImageLoaded(event: ICCollectionImageLoaded) {
    state.pathMetrics.onImageLoaded(event)
  }

  data class Input(
    val navigationButton: ICNavigationButton? = ICNavigationButton(ICNavigationIcon.BACK, null),
    val title: String? = null,
    val slug: String,
    val navigateToSearch: () -> Unit,
    val navigateToItem: (ICItemV4Selected) -> Unit
  )

  data class State(
    val collectionProductsEvent: UCE<CollectionProductsQuery.Data, ICRetryableException>,
    val itemIds: List<String>,
    val layout: CollectionsLayoutQuery.ViewLayout?,
    val pageViewId: String,
    val pathMetrics: ICPathMetrics
  ) {
    /**
     * The value is null until products load with a view section.
     */
    fun localTrackingProperties(): ICGraphQLMapWrapper? {
      return collectionProductsEvent.contentOrNull()?.collectionProducts?.collection?.viewSection?.trackingProperties
    }

    fun allTrackingProperties(): Map<String, Any> {
      // While products are unloaded, the source keys get an empty string.
      val collectionId = collectionId() ?: ""
      // Later maps win on key clashes: layout properties, then collection properties, then the
      // source keys. For example, a "source1" value from the layout is overwritten by the
      // collection id.
      // Null values are left out, as tracking takes no nulls.
      return ((layout?.collections?.trackingProperties ?: ICGraphQLMapWrapper()).value + (localTrackingProperties() ?: ICGraphQLMapWrapper()).value + mapOf(
        "source_value" to collectionId,
        "source1" to collectionId,
        "source2" to "collection"
      )).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
    }

    fun collectionId(): String? {
      return collectionProductsEvent.contentOrNull()?.collectionProducts?.collection?.id
    }
  }
}
