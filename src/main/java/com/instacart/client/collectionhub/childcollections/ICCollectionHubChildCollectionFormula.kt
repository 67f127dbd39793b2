/*
 * Builds one collection section of a collection hub as an item card grid or carousel. It loads the
 * section's products only when asked, and reports load, view and click analytics for it. The
 * formula starts with product loading off. The item card layout child gets a callback that flips
 * State, so later evaluations also run the collection products child. That child's result is cut
 * down to the item collection data and wrapped as loading, content or error. It is fed back into
 * the layout child, whose first row becomes the Output, and clicks, views and loads are tracked
 * only once that data is content.
 */
package com.instacart.client.collectionhub.childcollections

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.collectionhub.ICCollectionHubAnalytics
import com.instacart.client.collectionhub.data.ICCollectionHubTrackingEvents
import com.instacart.client.collectionhub.data.ICRetailerQuickAddDelegate
import com.instacart.client.core.func.noOp
import com.instacart.client.deals.ICDealsOptions
import com.instacart.client.debuginfo.ICDebugInfo
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.graphql.item.toDebugInfo
import com.instacart.client.graphql.item.toMap
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.logging.ICLog
import com.instacart.client.ui.itemcards.ICItemCardCarousel
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardGrid
import com.instacart.client.ui.itemcards.ICItemCardLayout
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * The two child formulas do the fetching and the row building, while hubAnalytics receives every
 * tracked click, view and load event.
 */
class ICCollectionHubChildCollectionFormula(
    private val itemCardLayoutFormula: ICItemCardLayoutFormula,
    private val collectionProductsFormula: ICCollectionHubCollectionProductsFormula,
    private val dealsOptions: ICDealsOptions,
    private val hubAnalytics: ICCollectionHubAnalytics
) : Formula<ICCollectionHubChildCollectionFormula.Input,
    ICCollectionHubChildCollectionFormula.State,
    ICCollectionHubChildCollectionFormula.Output>() {

    /**
     * One hub section's parameters; the navigation, quick-add and debug handlers come from the
     * caller and are invoked from this formula's callbacks.
     */
    data class Input(
        val collectionId: String?,
        val retailerId: String,
        val collectionElementLoadId: String,
        val cacheKey: String,
        val postalCode: String,
        val coordinates: Coordinates,
        val navigateToItemDetails: (ICItemV4Selected) -> Unit,
        val handleQuickAddForRetailer: (ICRetailerQuickAddDelegate) -> Unit,
        val trackingEvents: ICCollectionHubTrackingEvents?,
        val pageViewId: String,
        val pathEndpoint: ICPathEndpoint,
        val pathMetrics: ICPathMetrics,
        val collectionHubCategory: String,
        val quickAddPriceVisibility: ICItemQuickAddAndPriceVisibility,
        val onShowDebugInfo: ((ICDebugInfo) -> Unit)?,
        val itemFilter: (ItemData) -> Boolean,
        val collectionSlug: String?,
        val layoutType: ICItemCardLayoutFormula.LayoutType,
        val itemCardVariant: ItemCardVariant,
        val productLimit: Int,
        val filters: List<Pair<String, String>>,
        val sectionRank: Int,
        val viewMoreString: String,
        val viewMoreEnabled: Boolean
    ) {
        /**
         * collectionId wins over collectionSlug, so a section with both is keyed by id; retailerId
         * r1, collectionId c9 and postal code p1 give "r1-byCollectionId-c9-p1". The same key is
         * passed to both children and prefixes the event callback keys.
         */
        val key = when {
            collectionId != null -> "$retailerId-byCollectionId-$collectionId-$postalCode"
            collectionSlug != null -> "$retailerId-byCollectionSlug-$collectionSlug-$postalCode"
            else -> {
                // This runs whenever an Input is constructed, so the warning is logged for every
                // Input built without either identifier, not once per section.
                ICLog.w("Received null collectionId & collectionSlug for retailer $retailerId in postal code $postalCode for category $collectionHubCategory")
                "$retailerId-unknown-$postalCode"
            }
        }
    }

    /**
     * Within this formula the flag only moves from false to true, through the load callback handed
     * to the layout child.
     */
    data class State(val shouldLoadCollectionProducts: Boolean)

    /**
     * retailerClickEvent stays null until the products child has produced content.
     */
    data class Output(
        val retailerClickEvent: TrackingEvent?,
        val itemCardLayout: ICItemCardLayout
    )

    /**
     * Nothing is requested at start; the layout child decides when to ask, through the callback
     * passed to it in evaluate.
     */
    override fun initialState(input: Input) = State(shouldLoadCollectionProducts = false)

    /**
     * Formula identifies instances by this key, so a new collection, retailer or postal code gives
     * a new instance that starts again from initialState.
     */
    override fun key(input: Input) = input.key

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
        // Collection products are only fetched once the item card layout asks for them
        val collectionProductsEvent: UCT<ICCollectionHubCollectionProductsFormula.Output> = if (state.shouldLoadCollectionProducts) {
            // The products child is asked for 20 products, while input.productLimit goes
            // separately to the layout child below.
            context.child(
                collectionProductsFormula, ICCollectionHubCollectionProductsFormula.Input(
                    key = input.key,
                    collectionId = input.collectionId,
                    collectionSlug = input.collectionSlug,
                    retailerId = input.retailerId,
                    cacheKey = input.cacheKey,
                    postalCode = input.postalCode,
                    coordinates = input.coordinates,
                    productLimit = 20,
                    collectionHubCategory = input.collectionHubCategory,
                    itemFilter = input.itemFilter,
                    filters = input.filters
                )
            ).event.asUCT()
        } else {
            // Before the request, the layout child sees the same loading state it would see while
            // the request is in flight.
            Type.Loading.UnitType
        }

        // Only itemCollectionData is kept from the products output, so the layout child and all
        // callbacks work on the collection alone. Loading and error pass through unchanged, and
        // any other LCE type throws.
        val collectionLce = when (val lce = collectionProductsEvent.asLceType()) {
            is Type.Loading.UnitType -> lce
            is Type.Content -> Type.Content(lce.value.itemCollectionData)
            is Type.Error.ThrowableType -> lce
            else -> throw IllegalStateException("this should not happen: $lce")
        }

        // This is null unless the collection has loaded as content.
        val data = collectionLce.contentOrNull()
        val onShowDebugInfo = input.onShowDebugInfo
        // Long-press debugging is offered only when the caller supplies a debug handler and the
        // collection is loaded; otherwise the listener is null.
        val onItemLongClickListener = if (onShowDebugInfo != null && data != null) {
            fun(item: ICItemData, position: Int) {
                // Ranking scores are looked up by product id. A product with no entry gets an
                // empty map, so nothing is shown for it.
                val rankingScores = data.productRankingData.get(item.itemData.productId).orEmpty()
                if (rankingScores.isNotEmpty()) {
                    val debugInfo = mutableMapOf<String, String>().apply {
                        // merge raw item properties & ranking scores
                        putAll(item.itemData.toDebugInfo().mapValues { (_, value) -> value.toString() })
                        // These are added after the item properties, so a ranking key that equals
                        // an item property key overwrites that property.
                        putAll(rankingScores.toMap().mapValues { (_, value) -> value.toString() })
                    }
                    onShowDebugInfo(
                        ICDebugInfo(
                            title = item.itemData.name,
                            properties = debugInfo
                        )
                    )
                }
            }
        } else {
            null
        }

        // Only "deals_tab" changes behavior: it selects the Deals surface and adds a category
        // property to image-load metrics.
        val appliesDealsTabDeeplinkParameterForHubCategory = input.collectionHubCategory == "deals_tab"
        // "grocery" maps to the Grocery surface, and every other category string maps to Other.
        val layoutEventParams = when (input.collectionHubCategory) {
            "grocery" -> ICItemCardConfig.Surface.Grocery
            "deals_tab" -> ICItemCardConfig.Surface.Deals
            else -> ICItemCardConfig.Surface.Other
        }
        // This map is sent with every image-load metric and is empty outside the deals tab.
        val dealsTabAnalyticsProperties: Map<String, String> = when {
            appliesDealsTabDeeplinkParameterForHubCategory -> mapOf("category" to "deals_tab")
            else -> emptyMap()
        }

        // The tracking params are the add-item properties with null values dropped, plus
        // hub_load_id and hub_category; for example, {a: x, b: null} becomes {a: x, hub_load_id:
        // pageViewId, hub_category: category}. If any link of the nullable chain is null, plus is
        // skipped and create gets null, so the hub keys are missing too. rows?.firstOrNull() keeps
        // only the first row, or null when there are no rows.
        val itemCardLayout = context.child(
            itemCardLayoutFormula,
            ICItemCardLayoutFormula.Input(
                input.layoutType,
                input.key,
                input.cacheKey,
                collectionLce,
                input.productLimit,
                ICTrackingParams.create(input.trackingEvents?.addItemTrackingEvent?.properties?.value?.filterValues { it != null }?.mapValues { (_, value) -> value!! }?.plus(
                    listOf(
                        "hub_load_id" to input.pageViewId,
                        "hub_category" to input.collectionHubCategory
                    )
                )),
                null,
                false,
                context.eventCallback("${input.key}_item_details") { event ->
                    when (val lce = collectionLce.asLceType()) {
                        is Type.Content -> {
                            // The collection is captured at event time for sectionCapacity, the
                            // count of sideloaded items. Clicks that arrive while loading or on
                            // error give none(), so there is no navigation and no tracking.
                            val collection = lce.value
                            // Navigation and tracking run as side effects of this transition, not
                            // during evaluation.
                            transition {
                                // Navigation happens whether or not a click tracking event is
                                // configured.
                                input.navigateToItemDetails(event)
                                input.trackingEvents?.clickTrackingEvent?.let {
                                    // itemRank turns the zero-based index into a one-based rank:
                                    // an item at index 0 is reported as rank 1.
                                    hubAnalytics.trackClick(ICCollectionHubAnalytics.Params.Item(
                                        event = it,
                                        collectionHubCategory = input.collectionHubCategory,
                                        retailerId = input.retailerId,
                                        collectionId = input.collectionId,
                                        collectionSlug = input.collectionSlug,
                                        layoutType = input.layoutType,
                                        collectionElementLoadId = input.collectionElementLoadId,
                                        pageViewId = input.pageViewId,
                                        sectionCapacity = collection.sideloadedItems.size,
                                        sectionRank = input.sectionRank,
                                        item = event.item,
                                        itemRank = event.itemIndex.plus(1)
                                    ))
                                }
                            }
                        }
                        is Type.Error.ThrowableType -> none()
                        is Type.Loading.UnitType -> none()
                        else -> throw IllegalStateException("this should not happen: $lce")
                    }
                },
                { loaded ->
                    input.pathMetrics.trackShopItemImage(
                        input.pathEndpoint,
                        loaded,
                        dealsTabAnalyticsProperties
                    )
                },
                context.callback { transition(state.copy(shouldLoadCollectionProducts = true)) },
                itemCardConfig = ICItemCardConfig(
                    input.itemCardVariant,
                    surface = layoutEventParams,
                    showInternalAttributes = false
                ),
                quickAddAlternativeAction = context.eventCallback("${input.key}_quick_add") { quickAdd ->
                    when (val lce = collectionLce.asLceType()) {
                        is Type.Content -> {
                            val collection = lce.value
                            // As with item clicks, a quick-add before content arrives does
                            // nothing, and the work runs as a transition side effect.
                            transition {
                                // The quick-add request goes to the caller tagged with this
                                // section's retailerId.
                                input.handleQuickAddForRetailer(ICRetailerQuickAddDelegate(
                                    retailerId = input.retailerId,
                                    quickAddDelegate = quickAdd
                                ))
                                // The quick-add click uses the same fields as an item click but is
                                // reported as QuickAdd.
                                input.trackingEvents?.clickTrackingEvent?.let {
                                    hubAnalytics.trackClick(ICCollectionHubAnalytics.Params.QuickAdd(
                                        event = it,
                                        collectionHubCategory = input.collectionHubCategory,
                                        retailerId = input.retailerId,
                                        collectionId = input.collectionId,
                                        collectionSlug = input.collectionSlug,
                                        layoutType = input.layoutType,
                                        collectionElementLoadId = input.collectionElementLoadId,
                                        pageViewId = input.pageViewId,
                                        sectionCapacity = collection.sideloadedItems.size,
                                        sectionRank = input.sectionRank,
                                        item = quickAdd.item,
                                        itemRank = quickAdd.itemIndex.plus(1)
                                    ))
                                }
                            }
                        }
                        is Type.Error.ThrowableType -> none()
                        is Type.Loading.UnitType -> none()
                        else -> throw IllegalStateException("this should not happen: $lce")
                    }
                },
                itemQuickAddAndPriceVisibility = input.quickAddPriceVisibility,
                trackableRowBehavior = ICItemCardLayoutTrackableRowBehavior(onViewable = { item, index, _ ->
                    val doNothing = noOp()
                    when (val lce = collectionLce.asLceType()) {
                        is Type.Loading.UnitType -> doNothing()
                        is Type.Content -> {
                            // onViewable is a plain lambda, not a context callback, so this
                            // tracking runs directly whenever the layout reports an item as
                            // viewable.
                            val collection = lce.value
                            val itemData = item?.itemData
                            // Nothing is tracked for rows without item data, or when no display
                            // tracking event is configured.
                            if (itemData != null) input.trackingEvents?.displayTrackingEvent?.let {
                                hubAnalytics.trackView(ICCollectionHubAnalytics.Params.Item(
                                    event = it,
                                    collectionHubCategory = input.collectionHubCategory,
                                    retailerId = input.retailerId,
                                    collectionId = input.collectionId,
                                    collectionSlug = input.collectionSlug,
                                    layoutType = input.layoutType,
                                    collectionElementLoadId = input.collectionElementLoadId,
                                    pageViewId = input.pageViewId,
                                    sectionCapacity = collection.sideloadedItems.size,
                                    sectionRank = input.sectionRank,
                                    item = itemData,
                                    itemRank = index.plus(1)
                                ))
                                // Every viewed item sends an item view event. A quick-add view
                                // event is also sent unless visibility is AlwaysHide, so an item
                                // at index 2 gives two events, both with rank 3.
                                if (input.quickAddPriceVisibility != ICItemQuickAddAndPriceVisibility.AlwaysHide) {
                                    hubAnalytics.trackView(ICCollectionHubAnalytics.Params.QuickAdd(
                                        event = it,
                                        collectionHubCategory = input.collectionHubCategory,
                                        retailerId = input.retailerId,
                                        collectionId = input.collectionId,
                                        collectionSlug = input.collectionSlug,
                                        layoutType = input.layoutType,
                                        collectionElementLoadId = input.collectionElementLoadId,
                                        pageViewId = input.pageViewId,
                                        sectionCapacity = collection.sideloadedItems.size,
                                        sectionRank = input.sectionRank,
                                        item = itemData,
                                        itemRank = index.plus(1)
                                    ))
                                }
                            }
                        }
                        is Type.Error.ThrowableType -> doNothing()
                        else -> throw IllegalStateException("this should not happen: $lce")
                    }
                }),
                onLongClick = onItemLongClickListener
            )
        ).rows?.firstOrNull()

        // The Output's layout is rebuilt on each evaluation from the layout child's first row.
        return Evaluation(
            output = Output(
                retailerClickEvent = collectionProductsEvent.contentOrNull()?.retailerClickEvent,
                itemCardLayout = when (input.layoutType) {
                    // as? falls back to an empty grid when the row is missing or of another type.
                    ICItemCardLayoutFormula.LayoutType.Grid -> itemCardLayout as? ICItemCardGrid ?: ICItemCardGrid()
                    // Any layout type other than Grid, handled here or by the else branch, is
                    // shown as a carousel.
                    ICItemCardLayoutFormula.LayoutType.Carousel -> itemCardLayout as? ICItemCardCarousel ?: ICItemCardCarousel()
                    else -> itemCardLayout as? ICItemCardCarousel ?: ICItemCardCarousel()
                }
            ),
            updates = context.updates {
                // No load stream exists until the products child yields content, so load tracking
                // cannot fire early.
                collectionProductsEvent.contentOrNull()?.itemCollectionData?.let { loadData ->
                    // Track the load once the collection's products have arrived
                    onEvent(StartEventStream(loadData)) {
                        transition {
                            input.trackingEvents?.loadTrackingEvent?.let {
                                // The load event counts the sideloaded items in the data that
                                // triggered the stream.
                                hubAnalytics.trackLoad(ICCollectionHubAnalytics.Params.Collection(
                                    event = it,
                                    collectionHubCategory = input.collectionHubCategory,
                                    retailerId = input.retailerId,
                                    collectionId = input.collectionId,
                                    collectionSlug = input.collectionSlug,
                                    layoutType = input.layoutType,
                                    collectionElementLoadId = input.collectionElementLoadId,
                                    pageViewId = input.pageViewId,
                                    numberOfSideloadedItems = loadData.sideloadedItems.size,
                                    sectionRank = input.sectionRank
                                ))
                            }
                        }
                    }
                }
            }
        )
    }
}
