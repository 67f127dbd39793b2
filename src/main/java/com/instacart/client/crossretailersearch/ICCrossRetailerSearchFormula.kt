package com.instacart.client.crossretailersearch

import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.randomUUID
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchAnalytics
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchIds
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeClickEvent
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.recipes.favorite.ICRecipeFavoriteEventBus
import com.instacart.client.recipes.favorite.ICRecipeFavoriteUseCase
import com.instacart.client.recipes.repo.ICRecipeCardsRepo
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.UCE

class ICCrossRetailerSearchFormula(
  val configurationFormula: ICLoggedInConfigurationFormula,
  val repo: ICCrossRetailerSearchRepo,
  val cartBadgeFormula: ICCartBadgeFormula,
  val analytics: ICCrossRetailerSearchAnalytics,
  val pathMetricsFactory: ICPathMetrics.Factory,
  val crossRetailerProductImagesFormula: ICCrossRetailerProductImagesFormula,
  val changeRetailerFormula: ICChangeRetailerFormula,
  val recipeCardsRepo: ICRecipeCardsRepo,
  val recipeEventBus: ICRecipeFavoriteEventBus,
  recipeFavoriteUseCase: ICRecipeFavoriteUseCase,
  storeRowFactory: ICStoreRowFactory,
) : Formula<ICCrossRetailerSearchFormula.Input, ICCrossRetailerSearchFormula.State, ICCrossRetailerSearchRenderModel>() {

  data class Input(
    val query: String,
    val retailerIds: List<String>,
    val autosuggestImpressionId: String?,
    val enableAutocorrect: Boolean,
    val onRetailerSearchClicked: (ICCrossRetailerSearchClickEvent) -> Unit,
    val onDisableAutocorrect: (String) -> Unit,
    val onSearchBarTapped: (Boolean) -> Unit,
    val onRecipeClicked: (ICCrossRetailerSearchRecipeClickEvent) -> Unit,
    val onRetailerClicked: () -> Unit
  )

  data class State(
    val searchIds: ICCrossRetailerSearchIds,
    val contentEvent: UCE<ICCrossRetailerData, ICRetryableException>,
    val recipesContentEvent: UCE<List<ICCrossRetailerSearchRecipeResult>, ICRetryableException>,
    val pathMetrics: ICPathMetrics,
    val favoritismChanged: Boolean,
    val mode: Mode
  )

  enum class Mode { ITEMS, RECIPES }

  val renderModelGenerator = ICCrossRetailerSearchRenderModelGenerator(
    storeRowFactory,
    recipeFavoriteUseCase
  )

  override fun initialState(input: Input): State {
    val pathMetrics = pathMetricsFactory.create().apply {
      surface = ICPathSurface.CROSS_RETAILER_SEARCH
    }
    return State(
        searchIds = ICCrossRetailerSearchIds(randomUUID()),
        contentEvent = UCE.loading(),
        recipesContentEvent = UCE.loading(),
        pathMetrics = pathMetrics,
        favoritismChanged = false,
        mode = Mode.ITEMS
    ).also {
      // The endpoint needs the finished State because it is keyed by the pageViewId generated just
      // above, so it is set after construction rather than inside the apply block.
      it.pathMetrics.endpoint = pathMetricsEndpoint(it)
    }
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCrossRetailerSearchRenderModel> {
    val configuration = context.child(configurationFormula).value
    val bundle = configuration?.bundle
    val cacheKey: String? = bundle?.cacheKey
    val zoneId: String? = bundle?.legacyAttributes?.activeZoneId
    val postalCode: String? = bundle?.currentPostalCode?.code

    val cartBadgeRenderModel = context.child(cartBadgeFormula)
    val changeRetailerOutput = context.child(changeRetailerFormula)

    // Path metrics are re-enabled or disabled on every evaluation, so a configuration change takes
    // effect without rebuilding state; with no configuration tracking is off.
    state.pathMetrics.isEnabled = configuration?.isItemImageLoadTrackingEnabled() ?: false

    // Taken once per evaluation and captured by the callbacks below, so analytics sees the results
    // that were on screen when the event was built.
    val data = state.contentEvent.contentOrNull()

    // Product images can only be requested once the cache key and the active zone are known.
    var productImagesOutput: ICCrossRetailerProductImagesFormula.Output? = null
    if (cacheKey != null && zoneId != null) {
      productImagesOutput = context.child(
          crossRetailerProductImagesFormula,
          ICCrossRetailerProductImagesFormula.Input(
            cacheKey,
            zoneId,
            context.eventCallback { event ->
              transition { analytics.trackProductImageClick(event, data) }
            },
            context.eventCallback { hasImages: Boolean ->
              transition { analytics.trackProductImagesLoaded(state.searchIds, hasImages) }
            },
            ICScrollHelper::onHorizontalScroll
          )
      )
    }

    val renderModel = renderModelGenerator.toRenderModel(
        ICCrossRetailerSearchRenderModelGenerator.Input(
            state,
            context,
            input.query,
            productImagesOutput,
            changeRetailerOutput,
            input.onSearchBarTapped,
            context.eventCallback { index: Int ->
              transition(state.copy(mode = Mode.values()[index]))
            },
            context.eventCallback { event: ICCrossRetailerSearchClickEvent ->
              transition {
                // Analytics is recorded before the click is forwarded, so tracking uses the
                // current bundle and results even if the handler navigates away.
                analytics.trackRetailerSearchClick(event, bundle, data)
                input.onRetailerSearchClicked(event)
              }
            },
            input.onDisableAutocorrect,
            context.eventCallback { retailer ->
              transition {
                analytics.trackMatchedRetailerClick(retailer, data)
                // The retailer is switched before the parent is told, so the parent callback runs
                // after the change request has been issued.
                changeRetailerOutput.onChangeRetailer(retailer)
                input.onRetailerClicked()
              }
            },
            trackResultsDisplay(data, state, ICViewPortEvent.TYPE.FIRST_PIXEL) { productImagesOutput != null },
            trackResultsDisplay(data, state, ICViewPortEvent.TYPE.VIEWABLE, null),
            state.pathMetrics::onViewAppeared,
            trackRecipeDisplay(data, state, ICViewPortEvent.TYPE.FIRST_PIXEL),
            trackRecipeDisplay(data, state, ICViewPortEvent.TYPE.VIEWABLE)
        ),
        cartBadgeRenderModel
    )

    return Evaluation(
        renderModel,
        context.updates {
          // Results are fetched only once configuration, active zone and postal code are all
          // present; until then contentEvent stays in the loading state set by initialState.
          if (configuration != null && zoneId != null && postalCode != null) {
            events(repo.fetchResults(configuration, zoneId, postalCode)) { event ->
              transition(state.copy(contentEvent = event))
            }
          }
          val recipeIds = data?.recipeIds
          // Recipe cards are requested only after the main results have loaded, recipes are
          // enabled for them and at least one recipe id came back; an empty id list makes no
          // request.
          if (data != null && data.recipesEnabled && !recipeIds.isNullOrEmpty()) {
            events(recipeCardsRepo.fetchRecipeCards(recipeIds)) { event ->
              transition(state.copy(recipesContentEvent = event))
            }
          }
          // Any favorite change only sets a flag to true and never resets it, so the render model
          // can react to later favorite toggles without refetching.
          events(recipeEventBus.favoriteChanges()) {
            transition(state.copy(favoritismChanged = true))
          }
        }
    )
  }

  /**
   * Display events are dropped while results have not loaded, since every tracked payload needs
   * the loaded data.
   */
  private fun trackResultsDisplay(
    data: ICCrossRetailerData?,
    state: State,
    type: ICViewPortEvent.TYPE,
    productImagesLoaded: (() -> Boolean)?
  ): (ICCrossRetailerSearchTrackable) -> Unit = { trackable ->
    if (data != null) {
      analytics.trackResultsDisplay(trackable, data, state.searchIds, type, productImagesLoaded?.invoke() ?: false)
    }
  }

  /**
   * Like trackResultsDisplay, recipe impressions are ignored until the main results are available.
   */
  private fun trackRecipeDisplay(
    data: ICCrossRetailerData?,
    state: State,
    type: ICViewPortEvent.TYPE
  ): (ICCrossRetailerSearchRecipeResult) -> Unit = { result ->
    if (data != null) {
      analytics.trackRecipeDisplay(result, data, state.searchIds, type)
    }
  }

  fun pathMetricsEndpoint(state: State) = ICPathEndpoint.V4Query(
    ICPathSurface.CROSS_RETAILER_SEARCH,
    mapOf("pageViewId" to state.searchIds.pageViewId)
  )
}
