/*
 * Builds the search results screen as a formula. Evaluate reads the configuration, search layout
 * and cart badge child formulas. It turns the loaded search results, plus the items fetched by the
 * items formula, into a list of rows, and wires callbacks for filters, autosuggest, paging and the
 * retailer logo. State holds the results, the featured results, prices by item id, the filter
 * selection and the page view id that keys filter requests and path metrics. Results, filter
 * options and prices arrive through update streams. Applying a filter replaces the page view id,
 * advances the results action and keeps the first results as root results for analytics.
 */
package com.instacart.client.search

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.instacart.client.ICAppInfo
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.graphql.item.toDebugInfo
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.graphql.core.type.SearchResultsOrderBy
import com.instacart.client.hero.banner.ICBrandCampaignRoutingData
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.items.ICItemsFormula
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.items.v4.ICItemCardFactory
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.retailer.ICRetailerLogoImage
import com.instacart.client.search.analytics.ICSearchAnalytics
import com.instacart.client.search.analytics.ICSearchRootResults
import com.instacart.client.search.analytics.ICSearchSectionType
import com.instacart.client.search.filter.ICFilterClickEvent
import com.instacart.client.search.filter.ICFiltersRepo
import com.instacart.client.search.inserter.ICSearchRowInserter
import com.instacart.client.search.inserter.ICSearchRowInserterSupervisor
import com.instacart.client.search.recipes.ICSearchRecipeClickEvent
import com.instacart.client.search.reformulation.ICReformulationTitleAdapterDelegate
import com.instacart.client.sortfilter.ICSortFilterEventBus
import com.instacart.client.sortfilter.ICSortFilterSelections
import com.instacart.client.sortfilter.ICSortFilterUi
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardGridLockupModel
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.client.ui.spans.BetterImageSpan
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint
import com.instacart.design.itemcard.ItemCard
import com.instacart.design.organisms.EmptyState
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.ActionState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.runAction
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT

/**
 * Four dependencies are internal rather than private, so other code in this module can read them;
 * the filter and pricing streams below are built from this formula instance.
 */
class ICSearchFormula(
  private val applicationContext: Context,
  private val resourceLocator: ICResourceLocator,
  private val appInfo: ICAppInfo,
  internal val searchRepo: ICSearchRepo,
  private val configurationFormula: ICLoggedInConfigurationFormula,
  private val cartBadgeFormula: ICCartBadgeFormula,
  private val searchLayoutFormula: ICSearchLayoutFormula,
  private val itemsFormula: ICItemsFormula,
  private val itemCardFactory: ICItemCardFactory,
  internal val filterEventBus: ICSortFilterEventBus,
  internal val pricingUseCase: ICItemPricingAttrsUseCase,
  private val searchAnalytics: ICSearchAnalytics,
  private val pathMetricsFactory: ICPathMetrics.Factory,
  private val loadSearchResultsIntegration: ICLoadSearchResultsIntegration,
  private val filtersRepo: ICFiltersRepo,
  private val placementsFormula: ICSearchPlacementsFormula,
  private val itemDelegateFactory: ICItemDelegateFactory,
  private val inserterFactory: ICSearchRowInserter.Factory,
  internal val expressOnSubscribeUseCase: ICExpressOnSubscribeUseCase
) : Formula<ICSearchFormula.Input, ICSearchFormula.State, ICSearchRenderModel>() {
  /**
   * Query text and ids from the screen that opened search, plus navigation callbacks. Every
   * callback runs from a transition or a row click handler, not while evaluate builds the rows.
   */
  data class Input(
    val query: String,
    val autosuggestImpressionId: String?,
    val crossRetailerImpressionId: String?,
    val elevatedProductId: String?,
    val searchSource: String?,
    val disableReformulation: Boolean,
    val onShowItem: (ICItemV4Selected) -> Unit,
    val onOpenAutosuggest: (query: String) -> Unit,
    val onNavigateToStorefront: () -> Unit,
    val onNavigateToPickupMap: (containerId: String) -> Unit,
    val onRetailerClick: () -> Unit,
    val onNewQuery: (text: String) -> Unit,
    val onDisableReformulation: (text: String) -> Unit,
    val onFilterClick: (ICFilterClickEvent) -> Unit,
    val onNavigateToSpecialRequest: (
      isItemV3Search: Boolean,
      specialRequestString: String,
      requestType: String,
    ) -> Unit,
    val onNavigateToContainer: (String) -> Unit,
    val onNavigateToBrandCampaign: (ICBrandCampaignRoutingData) -> Unit,
    val onShowToast: (String) -> Unit,
    val onShowDebugInfo: (ICDebugInfo) -> Unit,
    val onNavigateToRecipe: (ICSearchRecipeClickEvent) -> Unit,
  )

  /**
   * loadSearchResults and loadFilters are action keys; a new key restarts the stream tied to it.
   * tappedFilterIcon remembers a filter tap made while the filter options were still loading.
   * pricingResults maps legacy V3 item ids to prices and is only ever added to. pathMetrics is a
   * mutable object that evaluate updates in place on each pass.
   */
  data class State(
    val loadSearchResults: ActionState<Unit>,
    val loadFilters: ActionState<Unit>,
    val tappedFilterIcon: Boolean,
    val searchIds: ICSearchIds,
    val results: UCE<ICSearchResults, ICRetryableException>,
    val featuredResults: UCT<ICFeaturedSearchResults>,
    val rootResults: ICSearchRootResults?,
    val pricingResults: Map<String, ICPricingAttributes>,
    val filtersSelection: ICSortFilterSelections,
    val sortFilterUi: UCT<ICSortFilterUi>,
    val pathMetrics: ICPathMetrics,
    val loadMoreButtonClicked: Boolean,
  )

  /**
   * Retailer logos in the header are built at 40 dp.
   */
  private val logoFactory = ICRetailerLogoImage.Factory(imageSize = Dimension.Dp(40))

  /**
   * Both loads start with key 1 and every content slot starts as loading. A fresh page view id is
   * made, and the sort is set to the default best match.
   */
  override fun initialState(input: Input): State {
    return State(
      loadSearchResults = ActionState.Run(1L, Unit),
      loadFilters = ActionState.Run(1L, Unit),
      tappedFilterIcon = false,
      searchIds = ICSearchIds(pageViewId = randomUUID()),
      results = Type.Loading.UnitType,
      featuredResults = Type.Loading.UnitType,
      rootResults = null,
      pricingResults = emptyMap(),
      filtersSelection = defaultSortFilterSelections(),
      sortFilterUi = Type.Loading.UnitType,
      pathMetrics = pathMetricsFactory.create(),
      loadMoreButtonClicked = false,
    )
  }

  /**
   * Results, layout and session token gate the row list, and any one of them missing shows
   * placeholders. The single-slot arrays hold values that the content branch sets and that the
   * callbacks built further down read later.
   */
  override fun Snapshot<Input, State>.evaluate(): Evaluation<ICSearchRenderModel> {
    val snapshot = this
    // without a configuration the store chooser is treated as deprecated
    val configurationResult = snapshot.context.child(configurationFormula)
    val featureFlags = configurationResult.value?.featureFlagsV3
    val isStoreChooserDeprecated = featureFlags?.isStoreChooserDeprecated ?: true

    val configuration: ICLoggedInAppConfiguration? = configurationResult.value
    val bundle: ICV3Bundle? = configuration?.bundle

    // This is set on the shared metrics object each pass; with no configuration, image load
    // tracking is off.
    snapshot.state.pathMetrics.isEnabled = configuration?.isItemImageLoadTrackingEnabled() ?: false

    val cacheKey = bundle?.cacheKey ?: ""
    // The token is used only when validOrNull accepts it. A null token keeps placeholders on
    // screen and skips the filter and results streams.
    val retailerInventorySessionToken = bundle?.retailerInventorySessionToken?.validOrNull()?.value
    // The layout child's input includes the page view id, so a filter change gives it new input.
    val searchLayoutResult = snapshot.context.child(searchLayoutFormula, ICSearchLayoutFormula.Input(
      cacheKey = cacheKey,
      pageViewId = snapshot.state.searchIds.pageViewId,
      isCartShared = bundle?.currentUser?.activeCart?.shared ?: false,
    ))
    // viewLayout stays null until the layout child yields it.
    val viewLayout = searchLayoutResult.orNull()?.viewLayout

    // toItemCardConfig takes the nullable fragment, so placeholder rows get a config before the
    // layout arrives.
    val itemCardConfig = viewLayout?.items?.fragments?.itemCardLayout.toItemCardConfig()

    // Set from pageSizes.pageSize in the content branch; stays 0 while loading or on error.
    val currentPrimaryRowIndex = IntArray(1)
    val cartBadgeRenderModel = snapshot.context.child(cartBadgeFormula)

    // True while the items child has a fetch in flight. It feeds isLoadingMore and blocks
    // onLoadNextPage.
    val isInFlight = BooleanArray(1)
    // Legacy V3 ids of cards with no price yet, filled by mapToTrackableItemCard during this pass
    // and read by the pricing and results updates.
    val itemIdsWithContent = mutableListOf<String>()

    var allResults = emptyList<ICSearchResultItem>()
    var itemsResult: ICItemsFormula.Output? = null

    val resultsError: ICRetryableException? = snapshot.state.results.errorOrNull()
    val resultsContent: ICSearchResults? = snapshot.state.results.contentOrNull()
    // Loading wins over error: an error with no layout or token yet still shows placeholders.
    val uct: UCT<ICSearchRenderModel.ListEvent> = when {
      // placeholder cards until the results, the layout and the session token are there
      snapshot.state.results.isLoading() || viewLayout == null || retailerInventorySessionToken == null -> {
        // Ten empty grid lockups serve as skeleton cards.
        Type.Content(
          ICSearchRenderModel.ListEvent(
            itemCardConfig = itemCardConfig,
            rows = List(10) { ICItemCardGridLockupModel() },
          )
        )
      }
      resultsError != null -> Type.Error.ThrowableType(resultsError)
      resultsContent != null -> {
        // pageSize is both the items child's page size and the end of the first page. For example,
        // with 20, indexes 0 to 19 form the first page, and item 20 onward waits for load more.
        currentPrimaryRowIndex[0] = resultsContent.pageSizes.pageSize

        // The endpoint carries the current page view id, so metrics after a filter change go to a
        // new endpoint.
        snapshot.state.pathMetrics.endpoint = pathMetricsEndpoint(snapshot.state)

        // The items child loads primaryItemIds in pages under a fixed key. Its fetched items are
        // appended after the results that came with the search response.
        itemsResult = snapshot.context.child(
          itemsFormula,
          ICItemsFormula.Input(
            key = "primary-results-load",
            cacheKey = cacheKey,
            sideloadedItems = emptyList(),
            itemIds = resultsContent.primaryItemIds,
            pageSize = currentPrimaryRowIndex[0],
          )
        )
        isInFlight[0] = itemsResult.inFlight != null

        // Fetched items are wrapped as PRIMARY section items together with the current featured
        // results.
        allResults = resultsContent.primaryResults + itemsResult.fetchedContent.map {
          ICSearchResultItem.from(
            sectionType = ICSearchSectionType.PRIMARY,
            searchResults = resultsContent,
            results = snapshot.state.featuredResults.contentOrNull(),
            item = it,
          )
        }

        // Rows go in display order: pickup CTA, placements, zero-result state, header, item cards
        // with inserted rows, then the footer row.
        val rows = mutableListOf<Any>()

        // The placement child gets the same layout, search ids and item card config as the cards.
        val placementRows = snapshot.context.child(
          placementsFormula,
          input = ICSearchPlacementsFormula.Input(
            data = resultsContent,
            searchIds = snapshot.state.searchIds,
            layout = viewLayout,
            onNewQuery = snapshot.input.onNewQuery,
            onNavigateToContainer = snapshot.input.onNavigateToContainer,
            onNavigateToBrandCampaign = snapshot.input.onNavigateToBrandCampaign,
            onShowItem = snapshot.input.onShowItem,
            itemCardConfig = itemCardConfig,
          )
        )

        // The label is padded with three spaces on each side so the first and last characters can
        // carry image spans. A marker replaces the first space and a chevron the last, both tinted
        // secondary, and the whole label takes that color.
        resultsContent.pickupLocationCta?.let { pickupLocationCta ->
          val actionLabel = "   ${pickupLocationCta.actionLabelString}   "
          val pickupMapInstructions = SpannableString(actionLabel)
          val color = ContextCompat.getColor(applicationContext, R.color.ds_content_secondary)
          val start = BetterImageSpan(Icon.MARKER.toDrawable(applicationContext).tint(color), DynamicDrawableSpan.ALIGN_CENTER)
          val end = BetterImageSpan(Icon.CHEVRON_DOWN.toDrawable(applicationContext).tint(color), DynamicDrawableSpan.ALIGN_CENTER)
          pickupMapInstructions.setSpan(end, pickupMapInstructions.length - 1, pickupMapInstructions.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          pickupMapInstructions.setSpan(start, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
          pickupMapInstructions.setSpan(ForegroundColorSpan(color), 0, pickupMapInstructions.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

          // The CTA row and its view tracking appear only when a pickup path is given.
          pickupLocationCta.pickupLocationsPathString?.let { pathString ->
            rows.add(ICSpaceAdapterDelegate.RenderModel(height = Dimension.Dp(12)))
            rows.add(
              RowBuilder(
                leadingLabelStyle = R.style.ds_body_medium_1,
                trailingLabelStyle = R.style.ds_body_medium_2,
              ).apply {
                leading(
                  label = pickupMapInstructions,
                  option = Row.LeadingOption.Selectable(
                    snapshot.context.callback {
                      // Tracking and navigation run as the transition's effect, using the path
                      // string captured here.
                      transition {
                        searchAnalytics.trackClickPickupLocationCta(state.searchIds, viewLayout, resultsContent)
                        input.onNavigateToPickupMap(pathString)
                      }
                    }
                  )
                )
              }.build(id = "")
            )

            pickupLocationCta.viewTrackingEvent?.let {
              searchAnalytics.trackViewPickupLocationCta(snapshot.state.searchIds, viewLayout, resultsContent)
            }
          }
        }

        rows.addAllSafe(placementRows)

        // The zero-result state offers a storefront action only when an action label is given; its
        // view tracking fires in that same case.
        resultsContent.zeroResult?.let { zeroResult ->
          val link = zeroResult.actionLabelString?.let { actionLabel ->
            zeroResult.viewTrackingEvent?.let {
              searchAnalytics.trackViewZeroResults(snapshot.state.searchIds, viewLayout, resultsContent)
            }

            EmptyState.Action(
              actionLabel,
              snapshot.context.callback {
                transition {
                  searchAnalytics.trackClickZeroResultsCta(state.searchIds, viewLayout, resultsContent)
                  input.onNavigateToStorefront()
                }
              },
            )
          }
          // Placeholders in braces are filled from bindings. For example, "Nothing at
          // {retailer.name}" with retailer name Store A becomes "Nothing at Store A".
          val bindings = mapOf("retailer.name" to bundle?.currentRetailer?.name.toString())
          val zeroResultsTitle = bindings.entries.fold(zeroResult.title) { title: String, entry ->
            title.replace("{${entry.key}}", entry.value)
          }

          rows.add(
            EmptyState(
              title = zeroResultsTitle,
              description = zeroResult.body,
              action = link,
              image = CoilNonItemImage.GraphImage(zeroResult.image),
            )
          )
        }

        // check if we have items in results
        if (allResults.isNotEmpty()) {
          // add search header if we have results for content. otherwise no header.
          val searchHeaderText = viewLayout.searchResults.resultList?.resultsForString ?: ""

          // A reformulation's showingResultsForString takes precedence. Otherwise {query} in the
          // layout template is filled with the typed query, so "Results for {query}" with apples
          // gives "Results for apples".
          val bindings = mapOf("query" to snapshot.input.query)
          val formattedTitle = resultsContent.reformulation?.showingResultsForString
            ?: bindings.entries.fold(searchHeaderText) { header: String, entry ->
              header.replace("{${entry.key}}", entry.value)
            }
          // The subtitle prefers noResultsForString over searchInsteadForString. The header is
          // tappable only when a reformulation exists, and a tap hands the typed query to
          // onDisableReformulation.
          val reformulation = resultsContent.reformulation
          val searchSubHeader = reformulation?.noResultsForString
            ?: reformulation?.searchInsteadForString
            ?: ""

          rows.add(
            ICReformulationTitleAdapterDelegate.RenderModel(
              title = formattedTitle,
              subtitle = searchSubHeader,
              onClickListener = reformulation?.let {
                snapshot.context.callback {
                  transition { input.onDisableReformulation(input.query) }
                }
              },
            )
          )
        }

        // Three inserters are handed to the supervisor in this order: recipes, featured products,
        // grid placements.
        val inserters = with(inserterFactory) {
          listOf(
            searchRecipesRowInserter,
            featuredProductsInserter,
            gridPlacementsInserter,
          )
        }

        // The supervisor shares the rows list with the card loop and is told the column count. The
        // token is non-null here because the first when branch catches null.
        val supervisor = ICSearchRowInserterSupervisor(
          inserters = inserters,
          itemsPerRow = itemDelegateFactory.defaultItemColumnCount(applicationContext),
          config = configuration!!,
          cacheKey = cacheKey,
          retailerInventorySessionToken = retailerInventorySessionToken!!,
          data = resultsContent,
          layout = viewLayout,
          rows = rows,
          snapshot = snapshot,
        )

        // Only the first pageSize results are laid out here. Each card is announced to the
        // supervisor first, so any row added on that call lands before the card.
        allResults.take(resultsContent.pageSizes.pageSize).forEachIndexed { index, item ->
          supervisor.onNextItem(cardType = item.cardType)

          val itemCard = mapToTrackableItemCard(
            snapshot = snapshot,
            index = index,
            results = resultsContent,
            item = item,
            viewLayout = viewLayout,
            itemIdsWithContent = itemIdsWithContent,
            itemCardConfig = itemCardConfig,
            configuration = configuration!!,
          )

          rows.add(itemCard)
          // Type C cards are followed by a section divider whose id is built from the element load
          // id.
          if (item.cardType == ICItemCardType.C) {
            rows.addSafe(ICDividerRenderModel.Section(id = "lifestyle card divider ${item.itemData.elementLoadId}"))
          }
        }

        // End-of-first-page rows are added once the first page is full or when the total ids fit
        // in one page. With pageSize 20, 20 loaded results or only 12 ids both qualify, while 15
        // loaded out of 40 ids do not.
        val allItemIdsSize = resultsContent.allPrimaryItemIds.size
        if (allResults.size >= currentPrimaryRowIndex[0] || allItemIdsSize <= currentPrimaryRowIndex[0]) {
          supervisor.addRowsAtEndOfFirstPage()
        }

        // Items past the first page are shown only after the load more button was tapped; their
        // indexes continue from the first page.
        if (snapshot.state.loadMoreButtonClicked) {
          // For example, with pageSize 20 the 21st result gets index 20.
          allResults.drop(currentPrimaryRowIndex[0]).forEachIndexed { index, item ->
            supervisor.onNextItem(cardType = item.cardType)

            val itemCard = mapToTrackableItemCard(
              snapshot = snapshot,
              index = currentPrimaryRowIndex[0] + index,
              results = resultsContent,
              item = item,
              viewLayout = viewLayout,
              itemIdsWithContent = itemIdsWithContent,
              itemCardConfig = itemCardConfig,
              configuration = configuration!!,
            )

            rows.add(itemCard)
          }
        }

        // Once every id is loaded, the list ends with the special request row unless it is hidden;
        // otherwise it ends with a spinner or a load more button.
        if (itemsResult.hasLoadedAll) {
          // a zero result may ask to hide the special request row
          if (resultsContent.zeroResult?.hideSpecialRequest != true) {
            // The click calls the input callback directly, not through a transition, passing
            // false, the typed query and the action label.
            viewLayout.searchResults.specialRequest?.let { specialRequest ->
              rows.add(
                ICSpecialRequestRenderModel(
                  body = specialRequest.bodyString,
                  action = specialRequest.actionLabelString,
                  onClick = {
                    snapshot.input.onNavigateToSpecialRequest(false, snapshot.input.query, specialRequest.actionLabelString)
                  },
                )
              )
            }
          }
        } else {
          rows.add(
            when {
              // The spinner shows while the first page is still filling and nothing was tapped, or
              // after load more was tapped once the first page is full.
              allResults.size < currentPrimaryRowIndex[0] &&
                !snapshot.state.loadMoreButtonClicked -> ICSearchLoadingMoreRenderModel()
              allResults.size >= currentPrimaryRowIndex[0] &&
                snapshot.state.loadMoreButtonClicked -> ICSearchLoadingMoreRenderModel()
              else -> ICSearchLoadMoreButtonRenderModel(
                onClick = snapshot.context.callback {
                  // Setting loadMoreButtonClicked makes the next evaluation add the results past
                  // the first page.
                  transition(state.copy(loadMoreButtonClicked = true)) {
                    searchAnalytics.trackLoadMorePaginationClickEngagement(state.searchIds, viewLayout)
                  }
                },
              )
            }
          )
        }

        Type.Content(
          ICSearchRenderModel.ListEvent(
            itemCardConfig = itemCardConfig,
            rows = rows,
          )
        )
      }
      else -> Type.Loading.UnitType
    }

    // The retailer header is clickable only when the store chooser is not deprecated; with no
    // configuration it counts as deprecated.
    val resolvedOnRetailerClick = if (!isStoreChooserDeprecated) {
      snapshot.input.onRetailerClick
    } else {
      null
    }
    val logoRenderModel: ICRetailerLogoImage? = bundle?.currentRetailer?.logo?.let { logoFactory.create(it) }
    // The filter badge shows how many filters are selected.
    val filterCount = snapshot.state.filtersSelection.selectedFilters.size
    val pathMetrics = snapshot.state.pathMetrics
    return Evaluation(
      output = ICSearchRenderModel(
        title = snapshot.input.query,
        retailerImage = logoRenderModel,
        retailerContentDescription = resourceLocator.getString(R.string.ic__search_choose_store),
        cartBadgeRenderModel = cartBadgeRenderModel,
        isLoadingMore = isInFlight[0],
        onLoadNextPage = snapshot.context.callback {
          // The next page is requested only when nothing is in flight, the content branch ran, not
          // all ids are loaded and the first page is full. For example, pageSize 20 with 18 loaded
          // results does nothing.
          val output = itemsResult
          if (!isInFlight[0] && output != null && !output.hasLoadedAll && allResults.size >= currentPrimaryRowIndex[0]) {
            transition { output.doLoadMore() }
          } else {
            none()
          }
        },
        // The close button (true) opens autosuggest with an empty query, a tap on the bar with the
        // current one.
        onSearchBarClicked = snapshot.context.eventCallback { cleared: Boolean ->
          transition { input.onOpenAutosuggest(if (cleared) "" else input.query) }
        },
        onFilterIconSelected = snapshot.context.callback {
          // While options are still loading, the tap is saved in tappedFilterIcon and handled when
          // the filter stream emits. With content, filters open at once; on error, a toast is
          // shown.
          state.sortFilterUi.asLceType().fold(
            onLoading = { transition(state.copy(tappedFilterIcon = true)) },
            onContent = { sortFilter ->
              onNavigateToFilters(input = input, ui = sortFilter)
            },
            onError = {
              transition { input.onShowToast(resourceLocator.getString(R.string.ic__search_filters_unavailable)) }
            }
          )
        },
        onRetailerClicked = resolvedOnRetailerClick,
        listEvent = uct,
        onViewAppeared = { pathMetrics.onViewAppeared() },
        onCreateFilterIcon = { Icon.FILTER },
      ),
      updates = snapshot.context.updates {
        // Only selections applied for this page view's filter request are taken.
        events(ICSearchFilterEventsStream(this@ICSearchFormula)) { (requestKey, selections) ->
          if (requestKey == state.searchIds.pageViewId) applyFilterSelection(selections) else none()
        }

        // The filter screen's options load with the results; a tap on the filter icon while they
        // load opens the screen once they arrive (or tells that they are unavailable).
        state.loadFilters.keyOrNull()?.takeIf { bundle != null && retailerInventorySessionToken != null }?.let { key ->
          events(RxStream.fromObservable(key) {
            // The stream is keyed by loadFilters. The not-null assertions hold because the takeIf
            // above checked both values.
            filtersRepo.searchFacets(retailerInventorySessionToken!!, bundle!!.cacheKey, input.query).toUCT()
          }) { ui ->
            val content = ui.contentOrNull()
            // A pending tap either opens filters with new content or, on error, clears the tap and
            // shows a toast. Any other emission, loading included, is only stored.
            when {
              state.tappedFilterIcon && content != null -> onNavigateToFilters(input, content)
              state.tappedFilterIcon && ui.isError() -> transition(state.copy(tappedFilterIcon = false, sortFilterUi = ui)) {
                input.onShowToast(resourceLocator.getString(R.string.ic__search_filters_unavailable))
              }
              else -> transition(state.copy(sortFilterUi = ui))
            }
          }
        }

        // Results loading is handed to the integration along with the current items output and the
        // ids still missing prices. Nothing is added until layout, bundle and token all exist.
        if (viewLayout != null && bundle != null && retailerInventorySessionToken != null) {
          loadSearchResultsIntegration.addUpdates(
            this,
            viewLayout,
            bundle,
            retailerInventorySessionToken,
            itemsResult,
            itemIdsWithContent,
          )
        }

        // Prices arrive under one key; cards whose item has no price yet ask for it.
        viewLayout?.items?.fragments?.itemCardLayout?.let { itemCardLayout ->
          events(ICSearchPricingStream(this@ICSearchFormula, PRICING_KEY, itemCardLayout)) { prices ->
            transition(state.copy(pricingResults = state.pricingResults + prices.associateBy { it.itemIdV3 }))
          }
          // Incoming prices are merged by itemIdV3, and a later price replaces an earlier one for
          // the same id. The start stream is keyed by a copy of the missing ids, so a changed list
          // gives a new stream and a new fetch under the shared key.
          if (itemIdsWithContent.isNotEmpty()) {
            events(StartEventStream(itemIdsWithContent.toList())) { itemIds ->
              transition { pricingUseCase.fetchPrices(PRICING_KEY, itemIds) }
            }
          }
        }
      }
    )
  }

  /**
   * Builds the click event tagged with the current page view id, which the filter event stream
   * matches on return. The pending tap is cleared and the shown UI stored before the navigation
   * effect runs.
   */
  private fun TransitionContext<Input, State>.onNavigateToFilters(
    input: Input,
    ui: ICSortFilterUi
  ): Transition.Result<State> {
    val event = ICFilterClickEvent(
      requestKey = state.searchIds.pageViewId,
      selections = state.filtersSelection,
      uiInput = ui,
      resetFilterSelections = defaultSortFilterSelections(),
    )
    return transition(
      state.copy(
        tappedFilterIcon = false,
        sortFilterUi = Type.Content(ui),
      )
    ) {
      input.onFilterClick(event)
    }
  }

  /**
   * The new page view id makes events tagged with the old id be ignored and gives layout and
   * metrics new input. rootResults is filled only once, from the results in place before the first
   * filter change, and kept afterwards. loadFilters is not advanced, so the filter options stay
   * those of the first load.
   */
  private fun TransitionContext<Input, State>.applyFilterSelection(
    filterSelection: ICSortFilterSelections
  ): Transition.Result<State> {
    // The flag is checked first so the selection is not formatted when debug logging is off.
    if (ICLog.isDebugLoggingEnabled) {
      ICLog.d("New filter state to apply: $filterSelection")
    }

    val newSearchId = randomUUID()
    return transition(
      state.copy(
        loadSearchResults = state.loadSearchResults.runAction(),
        searchIds = state.searchIds.copy(pageViewId = newSearchId),
        rootResults = state.rootResults ?: state.results.contentOrNull()?.let { results ->
          ICSearchRootResults(
            rootResults = results,
            rootFeaturedResults = state.featuredResults.contentOrNull(),
          )
        },
        filtersSelection = filterSelection,
      )
    )
  }

  /**
   * Creates one card per result, keyed by element load id with a fallback to the item id. The card
   * gets the price from state, or its id is recorded as missing. Tracking parameters merge the
   * layout's non-null properties with per-item analytics. Long press shows debug info only on beta
   * or debug builds.
   */
  private fun mapToTrackableItemCard(
    snapshot: Snapshot<Input, State>,
    index: Int,
    results: ICSearchResults,
    item: ICSearchResultItem,
    viewLayout: SearchResultLayoutQuery.ViewLayout,
    itemIdsWithContent: MutableList<String>,
    itemCardConfig: ICItemCardConfig,
    configuration: ICLoggedInAppConfiguration,
  ): ICTrackableRow<ItemCard> {
    val type = ICSearchSectionType.PRIMARY
    val featuredResults = snapshot.state.featuredResults.contentOrNull()

    // Prices are looked up by legacy V3 id, matching the itemIdV3 keys written by the pricing
    // update.
    val pricingAttrs = snapshot.state.pricingResults[item.itemData.itemData.legacyV3Id]
    if (pricingAttrs == null) {
      itemIdsWithContent.add(item.itemData.itemData.legacyV3Id)
    }

    val itemOverride = item.adsFeaturedProductData

    return itemCardFactory.create(
      ICItemCardFactory.Input(
        context = snapshot.context,
        key = item.itemData.elementLoadId ?: item.itemData.itemData.id,
        itemIndex = index,
        type = item.cardType,
        item = item.itemData,
        pricing = pricingAttrs,
        featuredProductData = itemOverride,
        quantityTypeToggleAllowed = configuration.isItemQuantityTypeToggleAllowed(),
        parentTrackingParams = ICTrackingParamMerger(
          listOf(
            ICTrackingParams.create(viewLayout.searchResults.trackingProperties.value.filterValues { it != null } as Map<String, Any>),
            searchAnalytics.createItemAnalytics(
              searchIds = snapshot.state.searchIds,
              viewLayout = viewLayout,
              searchResults = results,
              rootResults = snapshot.state.rootResults,
              rootFeaturedResult = featuredResults,
              item = item,
              searchSectionType = type,
            ),
          )
        ),
        navigateToItemDetails = { event ->
          searchAnalytics.trackEngagement(
            snapshot.state.searchIds,
            viewLayout,
            results,
            snapshot.state.rootResults,
            featuredResults,
            item,
            type,
          )
          snapshot.input.onShowItem(event)
        },
        // Each loaded item image is reported to the screen's path metrics.
        onImageLoaded = { scrolled ->
          snapshot.state.pathMetrics.trackShopItemImage(pathMetricsEndpoint(snapshot.state), scrolled, searchAnalytics.createPathMetricProperties())
        },
        itemCardConfig = itemCardConfig,
        onFirstPixel = { _, _, trackableInformation ->
          searchAnalytics.trackDisplay(
            snapshot.state.searchIds,
            viewLayout,
            results,
            snapshot.state.rootResults,
            featuredResults,
            item,
            type,
            ICViewPortEvent.TYPE.FIRST_PIXEL,
            trackableInformation,
          )
        },
        onViewable = { _, _, trackableInformation ->
          searchAnalytics.trackDisplay(
            snapshot.state.searchIds,
            viewLayout,
            results,
            snapshot.state.rootResults,
            featuredResults,
            item,
            type,
            ICViewPortEvent.TYPE.VIEWABLE,
            trackableInformation,
          )
        },
        onLongClick = if (appInfo.isBeta || appInfo.isDebugBuildVariant) {
          { _, _ -> snapshot.input.onShowDebugInfo(ICDebugInfo(item.itemData.itemData.name, item.itemData.itemData.toDebugInfo())) }
        } else {
          null
        },
      )
    )
  }

  /**
   * Path metrics endpoint: the search surface keyed by the current page view id.
   */
  private fun pathMetricsEndpoint(state: State) = ICPathEndpoint.V4Query(
    ICPathSurface.SEARCH,
    mapOf("pageViewId" to state.searchIds.pageViewId)
  )

  companion object {
    // One key is shared by the pricing stream and every fetch request, so prices from all requests
    // arrive on that stream.
    private const val PRICING_KEY = "search-pricing"

    // Best match sort with nothing else set; used at start and as the reset target sent to the
    // filter screen.
    private fun defaultSortFilterSelections(): ICSortFilterSelections {
      return ICSortFilterSelections(
        selectedSortOptionValue = SearchResultsOrderBy.BESTMATCH.rawValue,
      )
    }
  }
}
