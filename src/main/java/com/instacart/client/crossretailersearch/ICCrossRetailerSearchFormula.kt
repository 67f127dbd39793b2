/*
 * Drives the cross-retailer search screen by combining the logged-in configuration, cart badge,
 * change-retailer and product-image child formulas into one render model. Search results load from
 * the repo once the cache key, zone and postal code are known. Recipe cards then load for the
 * recipe ids found in those results, and recipe favorite changes are also listened for. State
 * keeps one set of search ids for its lifetime, the loading or content event of each request, a
 * path metrics object that is changed in place, and the selected tab. Callbacks given to the
 * render model generator emit transitions, or send viewport analytics only once results exist.
 */
package com.instacart.client.crossretailersearch

import android.view.View
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.randomUUID
import com.instacart.client.crossretailerproductimages.ICCrossRetailerImagesLoadEvent
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchAnalytics
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchIds
import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeClickEvent
import com.instacart.client.crossretailersearch.recipes.ICCrossRetailerSearchRecipeResult
import com.instacart.client.lce.utils.ICLceUtils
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
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE

/**
 * The last two constructor parameters are not kept as properties; they are only used to build the
 * render model generator.
 */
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

  /**
   * Carries the query and retailer ids used for the repo request; the function values are passed
   * on to the render model or to the transitions.
   */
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

  /**
   * contentEvent and recipesContentEvent both start as loading and are replaced by the transitions
   * fed from the update streams.
   */
  data class State(
    val searchIds: ICCrossRetailerSearchIds,
    val contentEvent: UCE<ICCrossRetailerData, ICRetryableException>,
    val recipesContentEvent: UCE<List<ICCrossRetailerSearchRecipeResult>, ICRetryableException>,
    val pathMetrics: ICPathMetrics,
    val favoritismChanged: Boolean,
    val mode: Mode
  )

  /**
   * The order of these entries matters: onTabSelected maps a tab index to Mode.values()[index], so
   * 0 is ITEMS and 1 is RECIPES, and any other index throws.
   */
  enum class Mode { ITEMS, RECIPES }

  /**
   * Built once for each formula instance and shared by every evaluation.
   */
  val renderModelGenerator = ICCrossRetailerSearchRenderModelGenerator(
    storeRowFactory,
    recipeFavoriteUseCase
  )

  override fun initialState(input: Input): State {
    // The metrics object is created once and then changed in place, for example its isEnabled flag
    // on each evaluation.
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
      // The endpoint is read from the new state's pageViewId, so it can only be set after the
      // State exists.
      it.pathMetrics.endpoint = pathMetricsEndpoint(it)
    }
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCrossRetailerSearchRenderModel> {
    // The configuration is null until it loads, so every value read from it below may be null.
    val configuration = context.child(configurationFormula).value
    val bundle = configuration?.bundle
    val cacheKey: String? = bundle?.cacheKey
    val zoneId: String? = bundle?.legacyAttributes?.activeZoneId
    val postalCode: String? = bundle?.currentPostalCode?.code

    val cartBadgeRenderModel = context.child(cartBadgeFormula)
    val changeRetailerOutput = context.child(changeRetailerFormula)

    // Set again on every evaluation, so tracking follows the current configuration and stays off
    // while it is missing.
    state.pathMetrics.isEnabled = configuration?.isItemImageLoadTrackingEnabled() ?: false

    // Null while the results are loading or have failed; several callbacks below change with this
    // value.
    val data = state.contentEvent.contentOrNull()

    // Product images can only be requested once the cache key and the active zone are known.
    var productImagesOutput: ICCrossRetailerProductImagesFormula.Output? = null
    if (cacheKey != null && zoneId != null) {
      productImagesOutput = context.child(
          crossRetailerProductImagesFormula,
          ICCrossRetailerProductImagesFormula.Input(
            cacheKey,
            zoneId,
            // Loaded product images are tracked only once the results they belong to are loaded.
            if (data != null) {
              // Once results exist, image load events are handled by a transition that has those
              // results.
              context.eventCallback(ICCrossRetailerSearchImagesLoadTransition(data, this@ICCrossRetailerSearchFormula))
            } else {
              // A no-op callback that drops image load events that arrive before the results have
              // loaded.
              context.eventCallback { _: ICCrossRetailerImagesLoadEvent -> none() }
            },
            context.eventCallback { scrolled: Boolean ->
              transition { state.pathMetrics.trackShopItemImage(pathMetricsEndpoint(state), scrolled) }
            },
            { view: View -> ICScrollHelper.hasScrolled(view) }
          )
      )
    }
    // A val copy lets the first-pixel lambda below capture a value that will not change.
    val imagesOutput = productImagesOutput

    val renderModel = renderModelGenerator.toRenderModel(
        ICCrossRetailerSearchRenderModelGenerator.Input(
            state = state,
            context = context,
            query = input.query,
            productImagesOutput = productImagesOutput,
            changeRetailerOutput = changeRetailerOutput,
            onSearchBarTapped = input.onSearchBarTapped,
            onTabSelected = context.eventCallback { index: Int ->
              transition(state.copy(mode = Mode.values()[index]))
            },
            // Recipes are only shown after the results and the configuration have loaded.
            onRecipeClicked = if (bundle != null && data != null) {
              // Handles recipe clicks with the loaded bundle and results; otherwise the click is
              // dropped.
              context.eventCallback(ICCrossRetailerSearchRecipeTransition(bundle, data, this@ICCrossRetailerSearchFormula))
            } else {
              context.eventCallback { _: ICCrossRetailerSearchRecipeResult -> none() }
            },
            onDisableAutocorrect = input.onDisableAutocorrect,
            onChangeRetailer = context.eventCallback(
              ICCrossRetailerSearchPartialClickTransition(changeRetailerOutput, data, this@ICCrossRetailerSearchFormula)
            ),
            onFirstPixel = trackResultsDisplay(data, state, ICViewPortEvent.TYPE.FIRST_PIXEL) { trackable ->
              // A retailer seen for the first time starts loading its product images.
              if (trackable is ICCrossRetailerSearchTrackable.Retailer) {
                // Does nothing when the images child was not started because the cache key or zone
                // is missing.
                imagesOutput?.onFirstPixelOfRetailer?.invoke(trackable.results)
              }
            },
            onViewable = trackResultsDisplay(data, state, ICViewPortEvent.TYPE.VIEWABLE, null),
            onViewAppeared = state.pathMetrics::onViewAppeared,
            onRecipeFirstPixel = trackRecipeDisplay(data, state, ICViewPortEvent.TYPE.FIRST_PIXEL),
            onRecipeViewable = trackRecipeDisplay(data, state, ICViewPortEvent.TYPE.VIEWABLE)
        ),
        cartBadgeRenderModel
    )

    return Evaluation(
        renderModel,
        context.updates {
          // All three values are needed for the repo request; without them no search runs and
          // contentEvent stays loading.
          if (cacheKey != null && zoneId != null && postalCode != null) {
            val repoInput = ICCrossRetailerSearchRepo.Input(
                cacheKey = cacheKey,
                query = input.query,
                zoneId = zoneId,
                postalCode = postalCode,
                availableRetailers = input.retailerIds,
                pageViewId = state.searchIds.pageViewId,
                autosuggestImpressionId = input.autosuggestImpressionId,
                enableAutocorrect = input.enableAutocorrect
            )
            // The stream is keyed by repoInput, so a change to the query, retailers, zone or other
            // fields starts a new request, while an equal input keeps the current one.
            events(
              RxStream.fromObservable(key = repoInput) {
                // The fetch is wrapped so its results arrive as loading, content or retryable
                // error events for the transition.
                ICLceUtils.retryableLoading(ICCrossRetailerSearchRepoFetchResults(repo, repoInput))
              },
              ICCrossRetailerSearchQuickActionTransition(this@ICCrossRetailerSearchFormula)
            )
          }
          val recipeIds = data?.recipeIds
          // Recipes are requested only when results are present, recipes are enabled, and there is
          // at least one recipe id.
          if (cacheKey != null && data != null && data.recipesEnabled && !recipeIds.isNullOrEmpty()) {
            // Keyed by the id list, so new results with the same ids do not fetch again.
            events(RxStream.fromObservable(key = recipeIds) {
              ICLceUtils.retryableLoading {
                recipeCardsRepo.recipes(cacheKey, recipeIds).map(ICCrossRetailerSearchRecipeMapper)
              }
            }, ICCrossRetailerSearchReorderTransition(this@ICCrossRetailerSearchFormula, data))
          }
          // Has no key, so a single subscription lasts for the formula's lifetime; each event sets
          // favoritismChanged, and nothing here sets it back to false.
          events(RxStream.fromObservable { recipeEventBus.favoritismChangeEvents() }) {
            transition(state.copy(favoritismChanged = true))
          }
        }
    )
  }

  /**
   * Runs onDisplayed even while data is null, so retailer images can start loading before results
   * exist; analytics is only sent when data is present.
   */
  private fun trackResultsDisplay(
    data: ICCrossRetailerData?,
    state: State,
    type: ICViewPortEvent.TYPE,
    onDisplayed: ((ICCrossRetailerSearchTrackable) -> Unit)?
  ): (ICCrossRetailerSearchTrackable) -> Unit = { trackable ->
    onDisplayed?.invoke(trackable)
    if (data != null) {
      analytics.trackDisplay(state.searchIds, data, trackable, type)
    }
  }

  /**
   * Wraps each recipe in a Recipe trackable so it uses the same analytics call as retailer
   * results.
   */
  private fun trackRecipeDisplay(
    data: ICCrossRetailerData?,
    state: State,
    type: ICViewPortEvent.TYPE
  ): (ICCrossRetailerSearchRecipeResult) -> Unit = { result ->
    if (data != null) {
      analytics.trackDisplay(state.searchIds, data, ICCrossRetailerSearchTrackable.Recipe(result), type)
    }
  }

  /**
   * Depends only on pageViewId, which state.copy keeps, so the endpoint stays the same for the
   * whole screen session.
   */
  fun pathMetricsEndpoint(state: State) = ICPathEndpoint.V4Query(
    ICPathSurface.CROSS_RETAILER_SEARCH,
    mapOf("pageViewId" to state.searchIds.pageViewId)
  )
}
