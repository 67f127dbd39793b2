/*
 * Drives a paged list of item cards: the first page comes from a child formula, later pages of up
 * to 20 ids come from another child when the list nears its bottom, and prices arrive on a
 * separate stream keyed by filter. State holds every item id returned with the first page, plus
 * the items loaded so far. Next-page indices are derived from the count of loaded items. An
 * out-of-stock button on a card can open one alternatives child at a time. Loading skeletons for
 * the first page appear only if loading is still in progress 50 ms after a loading event.
 */
package com.instacart.client.youritems.items

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.isAvailable
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingAttributes
import com.instacart.client.items.v4.ICItemCardFactory
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardGridLockupModel
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.client.youritems.items.firstpage.ICYourItemsFirstPageFormula
import com.instacart.client.youritems.items.nextpage.ICYourItemsNextPageFormula
import com.instacart.client.youritems.items.prices.ICItemPriceService
import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryOutput
import com.instacart.client.youritems.outofstock.ICOutOfStockAlternativesFormula
import com.instacart.design.delegates.ICLoadingItemListRenderModel
import com.instacart.design.organisms.EmptyState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Formula turning filter, sorting and card settings into a render model whose rows are an error,
 * an empty state, or item cards followed by loading placeholders.
 */
class ICYourItemsItemsFormula(
    private val firstPageFormula: ICYourItemsFirstPageFormula,
    private val nextPageFormula: ICYourItemsNextPageFormula,
    private val renderModelGenerator: ICYourItemsItemsRenderModelGenerator,
    private val itemPriceService: ICItemPriceService,
    private val schedulers: ICAppSchedulers
) : Formula<ICYourItemsItemsFormula.Input, ICYourItemsItemsFormula.State, ICYourItemsItemsRenderModel>() {

    /**
     * A change in filterId or sortingOrder resets state (see onInputChanged). Most other fields
     * are passed through to child formulas and card creation on each evaluation.
     */
    data class Input(
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val filterId: String?,
        val onShowItem: (ICItemV4Selected) -> Unit,
        val sortingOrder: YourItemsOrderBy,
        val pageViewId: String?,
        val trackingProperties: Map<String, Any?>,
        val pathMetrics: ICPathMetrics,
        val wasFilterOrSortingEverChanged: Boolean,
        val isQuantityTypeToggleAllowed: Boolean,
        val isPaginationEnabled: Boolean,
        val itemCardConfig: ICItemCardConfig,
        val itemCardPresentation: ICYourItemsLayoutQueryOutput.ItemCardPresentation,
        val outOfStockData: ICYourItemsLayoutQueryOutput.OutOfStockAlternatives?,
    )

    /**
     * The defaults describe a fresh load: isFetchingFirstPage starts true, so the first evaluation
     * attaches the first-page child. The loadingState stays NOT_LOADING until the delayed skeleton
     * stream fires.
     */
    data class State(
        val shouldLoadNextPage: Boolean = false,
        val isFetchingFirstPage: Boolean = true,
        val firstPageLoadError: Throwable? = null,
        val loadingState: ICYourItemsLoadingState = ICYourItemsLoadingState.NOT_LOADING,
        val allItemIds: List<String> = emptyList(),
        val allFeaturedProductData: List<ICAdsFeaturedProductData> = emptyList(),
        val loadedItems: List<ICYourItemsItem> = emptyList(),
        val prices: Map<String, ICPricingAttributes> = emptyMap(),
        val filterId: String? = null,
        val emptyState: EmptyState? = null,
        val outOfStockAlternatives: OutOfStockAlternatives? = null,
    ) {
        /**
         * Non-null means the alternatives child is shown for this card and the card's button
         * switches to its hide label. The position is the card's index in loadedItems.
         */
        data class OutOfStockAlternatives(
            val outOfStockItemId: String,
            val outOfStockProductId: String,
            val outOfStockProductIdDisplayPosition: Int,
        )
    }

    /**
     * Receives one Unit per first-page loading event; the delayed stream in updates listens to it
     * to decide when to show skeletons.
     */
    private val firstPageLoadingThrottleRelay: Relay<Unit> = PublishRelay.create()

    override fun initialState(input: Input): State {
        // Copies filterId so the render model reports it before the first page answers.
        return State(filterId = input.filterId)
    }

    override fun key(input: Input): Any? {
        // The formula runtime identifies this formula by filterId, so a different filterId makes
        // it a separate instance with its own state.
        return input.filterId
    }

    override fun onInputChanged(oldInput: Input, input: Input, state: State): State {
        if (oldInput.filterId == null && input.filterId != null) {
            // If this is the first time we are setting the filterId, don't reset the state
            return state
        }

        // Any other filterId change, including non-null to null, or any sorting change drops
        // loaded items, prices and errors and sets isFetchingFirstPage again, which reattaches the
        // first-page child.
        return if (oldInput.filterId != input.filterId) {
            initialState(input)
        } else if (oldInput.sortingOrder != input.sortingOrder) {
            initialState(input)
        } else {
            state
        }
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICYourItemsItemsRenderModel> {
        // The child is attached only while fetching; once content or an error sets the flag false,
        // the next evaluation detaches it and its events stop.
        val firstPageOutput = if (state.isFetchingFirstPage) {
            context.child(
                firstPageFormula,
                ICYourItemsFirstPageFormula.Input(
                    cacheKey = input.cacheKey,
                    retailerInventorySessionToken = input.retailerInventorySessionToken,
                    filterId = input.filterId,
                    isQuantityTypeToggleAllowed = input.isQuantityTypeToggleAllowed,
                    sortingOrder = input.sortingOrder,
                    pageViewId = input.pageViewId,
                )
            ).event
        } else {
            null
        }

        // Ids of the next page, following the last loaded item
        val lastLoadedIndex = state.loadedItems.lastIndex
        // Example: with 45 ids and 20 loaded items, lastLoadedIndex is 19 and fromIndex is 20, so
        // the slice is ids 20 to 39; with 30 loaded it is 30 to 44, because toIndex 50 is capped
        // at 45.
        val fromIndex = lastLoadedIndex + 1
        // Nothing is requested before any item is loaded (lastIndex -1) or once the loaded count
        // reaches the id count.
        val nextPageItemIds = if (lastLoadedIndex == -1 || lastLoadedIndex == state.allItemIds.lastIndex) {
            emptyList()
        } else {
            val toIndex = fromIndex + 20
            state.allItemIds.subList(fromIndex, toIndex.coerceAtMost(state.allItemIds.size))
        }
        // Sets the flag only when pagination is on and ids remain; otherwise writes false, so no
        // next-page child is attached.
        val onAlmostHitBottom = context.onEvent<Unit> {
            transition(
                state.copy(
                    shouldLoadNextPage = input.isPaginationEnabled && nextPageItemIds.isNotEmpty()
                )
            )
        }
        // The child stays attached until its content or error handler clears shouldLoadNextPage. A
        // null filterId is sent as an empty string.
        val nextPageOutput = if (state.shouldLoadNextPage) {
            context.child(
                nextPageFormula,
                ICYourItemsNextPageFormula.Input(
                    cacheKey = input.cacheKey,
                    filterId = input.filterId.orEmpty(),
                    nextPageStartIndex = fromIndex,
                    itemIds = nextPageItemIds,
                    isQuantityTypeToggleAllowed = input.isQuantityTypeToggleAllowed,
                    allItemIds = state.allItemIds,
                    allFeaturedProductData = state.allFeaturedProductData
                )
            ).event
        } else {
            null
        }

        // Passed to every card as onImageLoaded; it only reports visibility to path metrics as a
        // side effect and leaves state unchanged.
        val onLoadingItemView = context.eventCallback<Boolean> { isFullyVisible ->
            transition {
                input.pathMetrics.onItemCardRendered(isFullyVisible)
            }
        }

        val firstPageLoadError = state.firstPageLoadError
        val emptyState = state.emptyState
        // Precedence: a first-page error wins over an empty state, which wins over the card list.
        val renderModel = if (firstPageLoadError != null) {
            ICYourItemsItemsRenderModel.DEFAULT.copy(
                rows = Type.Error.ThrowableType(firstPageLoadError)
            )
        } else if (emptyState != null) {
            ICYourItemsItemsRenderModel.DEFAULT.copy(
                rows = Type.Content(listOf(emptyState)),
                isOnlyEmptyStateRowShown = true,
            )
        } else {
            // When this is null, no card gets an out-of-stock button and the alternatives child is
            // never attached.
            val outOfStockData = input.outOfStockData

            // The index i serves as the card's position, the view-event position and the
            // alternatives display position.
            val items = state.loadedItems.mapIndexed { i, item ->
                val itemCardType = when (input.itemCardPresentation) {
                    ICYourItemsLayoutQueryOutput.ItemCardPresentation.CONTROL -> ICItemCardType.C
                    ICYourItemsLayoutQueryOutput.ItemCardPresentation.SMALL_GRID -> ICItemCardType.B
                    ICYourItemsLayoutQueryOutput.ItemCardPresentation.NORMAL_GRID -> ICItemCardType.B
                }

                // An unavailable item that carries featuredItemData is excluded from out-of-stock
                // handling below.
                val isItemOOSAlternatives = item.featuredItemData != null && !item.data.itemData.isAvailable()

                // The button replaces the add-to-cart text and action only for unavailable items
                // while outOfStockData is present.
                val outOfStockHandling =
                    if (outOfStockData != null && !item.data.itemData.availability.available && !isItemOOSAlternatives) {
                        val itemId = item.data.itemData.id
                        // True only for the card whose alternatives are open. A view event is
                        // logged for the label shown each time evaluate runs.
                        val hidingSimilarAlternatives = state.outOfStockAlternatives?.outOfStockItemId == itemId
                        val buttonString: String
                        if (hidingSimilarAlternatives) {
                            renderModelGenerator.logButtonViewEvent(
                                outOfStockData.hideSimilarButtonViewTrackingEventName,
                                item,
                                i
                            )
                            buttonString = outOfStockData.hideSimilarString
                        } else {
                            renderModelGenerator.logButtonViewEvent(
                                outOfStockData.seeSimilarButtonViewTrackingEventName,
                                item,
                                i
                            )
                            buttonString = outOfStockData.showSimilarString
                        }

                        ICItemCardFactory.Input.OutOfStockHandling(
                            addToCartButtonText = buttonString,
                            addToCartButtonAction = context.callback(item) {
                                if (hidingSimilarAlternatives) {
                                    transition(state.copy(outOfStockAlternatives = null))
                                } else {
                                    transition(
                                        state.copy(
                                            outOfStockAlternatives = State.OutOfStockAlternatives(
                                                outOfStockItemId = itemId,
                                                outOfStockProductId = item.data.itemData.productId,
                                                outOfStockProductIdDisplayPosition = i,
                                            )
                                        )
                                    )
                                }
                            },
                        )
                    } else null

                val isSelected = state.outOfStockAlternatives?.outOfStockItemId == item.data.itemData.id

                // Pricing is looked up by legacyV3Id, matching the itemIdV3 keys merged from price
                // updates. Null tracking values are filtered out of both the input properties and
                // the featured item's properties before the two are merged.
                renderModelGenerator.itemCardFactory.create(
                    ICItemCardFactory.Input(
                        context = context,
                        key = "bia-grid",
                        itemIndex = i,
                        type = itemCardType,
                        item = item.data,
                        pricing = state.prices[item.data.itemData.legacyV3Id],
                        featuredProductData = item.featuredItemData,
                        quantityTypeToggleAllowed = input.isQuantityTypeToggleAllowed,
                        parentTrackingParams = ICTrackingParamMerger(ICTrackingParams.create(input.trackingProperties.filterValues { it != null }.mapValues { it.value!! }))
                            .merge(ICTrackingParams.create(item.featuredItemData?.tracking?.trackingProperties?.value?.filterValues { it != null }?.mapValues { it.value!! })),
                        navigateToItemDetails = input.onShowItem,
                        onImageLoaded = onLoadingItemView,
                        itemCardConfig = input.itemCardConfig,
                        outOfStockHandling = outOfStockHandling,
                    )
                )
            }

            // Placeholders are appended after the real cards in the same rows list.
            val loadingItems: List<Any> = when (state.loadingState) {
                ICYourItemsLoadingState.NOT_LOADING -> {
                    emptyList()
                }
                ICYourItemsLoadingState.LOADING_FIRST_PAGE -> {
                    when (input.itemCardPresentation) {
                        // First-page skeletons: three list rows with distinct keys for the CONTROL
                        // presentation, six grid lockups otherwise.
                        ICYourItemsLayoutQueryOutput.ItemCardPresentation.CONTROL -> {
                            (0..2).map { i ->
                                ICLoadingItemListRenderModel(key = "list item loading skeleton $i")
                            }
                        }
                        else -> {
                            (0..5).map {
                                ICItemCardGridLockupModel()
                            }
                        }
                    }
                }
                ICYourItemsLoadingState.LOADING_NEXT_PAGE -> {
                    when (input.itemCardPresentation) {
                        ICYourItemsLayoutQueryOutput.ItemCardPresentation.CONTROL -> {
                            listOf(
                                ICLoadingItemListRenderModel(key = "list item loading skeleton - next page loading indicator")
                            )
                        }
                        else -> {
                            // For grids, one lockup per column that fits the card width, so the
                            // next-page indicator fills a single row.
                            val width = input.itemCardConfig.sizeVariant.toItemCardBWidthDp()
                            val numberOfAvailableColumns = renderModelGenerator.itemCardBUtil.idealColumnCount(width)
                            (0 until numberOfAvailableColumns).map {
                                ICItemCardGridLockupModel()
                            }
                        }
                    }
                }
            }

            val outOfStockAlternatives = state.outOfStockAlternatives
            // Attached only while a card is selected and out-of-stock data exists; the selection's
            // item id, product id and position tell the child what to load.
            val outOfStockAlternativesRenderModel = if (outOfStockAlternatives != null && outOfStockData != null) {
                context.child(
                    renderModelGenerator.outOfStockAlternativesFormula,
                    ICOutOfStockAlternativesFormula.Input(
                        key = "out-of-stock-alternatives",
                        outOfStockData = outOfStockData,
                        cacheKey = input.cacheKey,
                        itemCardConfig = input.itemCardConfig,
                        retailerInventorySessionToken = input.retailerInventorySessionToken,
                        pageViewId = input.pageViewId,
                        trackingProperties = input.trackingProperties,
                        onShowItem = input.onShowItem,
                        isQuantityTypeToggleAllowed = input.isQuantityTypeToggleAllowed,
                        lookupId = outOfStockAlternatives.outOfStockItemId,
                        productId = outOfStockAlternatives.outOfStockProductId,
                        displayPosition = outOfStockAlternatives.outOfStockProductIdDisplayPosition
                    )
                )
            } else {
                null
            }

            // totalItemsCount counts every known id, not only the loaded ones.
            ICYourItemsItemsRenderModel(
                rows = Type.Content(items + loadingItems),
                totalItemsCount = state.allItemIds.size,
                filterId = state.filterId,
                onAlmostHitListBottom = onAlmostHitBottom,
                isOnlyEmptyStateRowShown = false,
                outOfStockAlternativesRenderModel = outOfStockAlternativesRenderModel
            )
        }
        return Evaluation(
            output = renderModel,
            updates = context.updates {
                // Shared by price fetches and the price-update stream, so both use the same
                // request. A null filterId is rendered as the text "null" in the key.
                val pricingRequestKey = "your-items-pricing-key-${input.filterId}"

                if (firstPageOutput != null) {
                    Stream.onData(firstPageOutput).onEvent {
                        val output = it.asLceType()
                        when (output) {
                            is Type.Loading.UnitType -> transition {
                                // Loading changes no state; it only starts the 50 ms timer in the
                                // delayed stream below.
                                firstPageLoadingThrottleRelay.accept(Unit)
                            }
                            is Type.Content -> {
                                // Clearing isFetchingFirstPage detaches the first-page child, and
                                // the ids stored here drive next-page slicing. filterId is taken
                                // from the response.
                                val state = state.copy(
                                    isFetchingFirstPage = false,
                                    firstPageLoadError = null,
                                    loadingState = ICYourItemsLoadingState.NOT_LOADING,
                                    allItemIds = output.value.allItemIds,
                                    allFeaturedProductData = output.value.allFeaturedProductData,
                                    filterId = output.value.filterId,
                                )

                                val emptyState = output.value.emptyState
                                // With an empty state, no items are stored and no prices are
                                // fetched, so only the empty-state row renders.
                                if (emptyState != null) {
                                    transition(
                                        state.copy(
                                            emptyState = emptyState,
                                        )
                                    )
                                } else {
                                    // distinct() drops repeated items by equality. Price fetching
                                    // and the path-metrics endpoint run as effects after the state
                                    // update.
                                    val dedupedFeedItems = output.value.items.distinct()
                                    transition(state.copy(loadedItems = dedupedFeedItems)) {
                                        fetchPricesFor(pricingRequestKey, dedupedFeedItems)
                                        input.pathMetrics.endpoint = pathMetricsEndpoint(input, output.value.filterId)
                                    }
                                }
                            }
                            is Type.Error.ThrowableType -> transition(
                                state.copy(
                                    isFetchingFirstPage = false,
                                    firstPageLoadError = output.value,
                                    loadingState = ICYourItemsLoadingState.NOT_LOADING,
                                    emptyState = null,
                                )
                            )
                            else -> error("this should not happen: $output")
                        }
                    }
                }

                // Content appends the new page; an error just clears the flags, so another page is
                // requested only after the next near-bottom event.
                if (nextPageOutput != null) {
                    Stream.onData(nextPageOutput).onEvent {
                        val nextPageOutput = it.asLceType()
                        when (nextPageOutput) {
                            is Type.Loading.UnitType -> transition(
                                state.copy(loadingState = ICYourItemsLoadingState.LOADING_NEXT_PAGE)
                            )
                            is Type.Content -> {
                                // Prices are fetched only for the new page, since earlier items
                                // already have theirs.
                                val dedupedFeedItems = (state.loadedItems + nextPageOutput.value.items).distinct()
                                transition(
                                    state.copy(
                                        shouldLoadNextPage = false,
                                        loadingState = ICYourItemsLoadingState.NOT_LOADING,
                                        loadedItems = dedupedFeedItems
                                    )
                                ) {
                                    fetchPricesFor(pricingRequestKey, nextPageOutput.value.items)
                                }
                            }
                            is Type.Error.ThrowableType -> transition(
                                state.copy(
                                    shouldLoadNextPage = false,
                                    loadingState = ICYourItemsLoadingState.NOT_LOADING
                                )
                            )
                            else -> error("this should not happen: $nextPageOutput")
                        }
                    }
                }

                // Keyed by Unit, the subscription is made once per formula instance, using the
                // pricing key and showSaleRow current at that time. Later updates overwrite
                // earlier prices for the same id.
                RxStream.fromObservable(key = Unit) {
                    itemPriceService.itemsPricesUpdates(pricingRequestKey, input.itemCardConfig.showSaleRow)
                }.onEvent { prices ->
                    transition(
                        state.copy(
                            prices = state.prices + prices.associateBy { it.itemIdV3 }
                        )
                    )
                }

                RxStream.fromObservable(key = Unit) {
                    // switchMap restarts the 50 ms timer on each loading event, so only the last
                    // event of a burst can show skeletons. Results are delivered on the main
                    // scheduler.
                    firstPageLoadingThrottleRelay
                        .switchMap { Observable.just(Unit).delay(50, TimeUnit.MILLISECONDS) }
                        .observeOn(schedulers.main)
                }.onEvent {
                    // Show the loading skeletons only if the first page is still loading after the delay
                    if (state.isFetchingFirstPage) {
                        // Showing skeletons clears earlier ids, items, error and empty state, so
                        // the rows hold only placeholders.
                        transition(
                            state.copy(
                                firstPageLoadError = null,
                                loadingState = ICYourItemsLoadingState.LOADING_FIRST_PAGE,
                                allItemIds = emptyList(),
                                loadedItems = emptyList(),
                                emptyState = null
                            )
                        )
                    } else {
                        none()
                    }
                }
            }
        )
    }

    /**
     * Sends legacyV3Ids under the shared key; results return through itemsPricesUpdates, not from
     * this call.
     */
    private fun fetchPricesFor(pricingRequestKey: String, items: List<ICYourItemsItem>) {
        itemPriceService.fetchPricesForItems(pricingRequestKey, items.map { it.data.itemData.legacyV3Id })
    }

    private fun pathMetricsEndpoint(input: Input, filterId: String?): ICPathEndpoint {
        // Null filterId and pageViewId become empty strings, so the map has no null values.
        val queryParameters = mapOf(
            "filterId" to (filterId ?: ""),
            "sortingOrder" to input.sortingOrder.rawValue,
            "pageViewId" to (input.pageViewId ?: "")
        )
        return ICPathEndpoint.V4Query(
            surface = ICPathSurface.YOUR_ITEMS,
            variables = queryParameters
        )
    }
}
