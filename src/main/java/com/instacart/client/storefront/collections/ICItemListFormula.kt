/*
 * Turns one storefront placement into display rows. It picks the item source that the placement's
 * data query names, runs that source's child formula, and turns the loading, content or error
 * result into item-card rows under a section header. evaluate builds a CollectionData for the
 * chosen source. createRows feeds that data to the item-card layout formula or the double-decker
 * formula and wraps layout rows with placement tracking, and header builds the title and view-more
 * action. No source runs until the started flag is set through the callback handed to the
 * item-card layout, and the tracking callables are built only once content has loaded.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.core.filterNullValues
import com.instacart.client.core.func.AppendedSideEffectFunction1
import com.instacart.client.core.func.appendSideEffect
import com.instacart.client.core.func.into
import com.instacart.client.core.func.noOp1
import com.instacart.client.doubledecker.ICDoubleDeckerFormula
import com.instacart.client.doubledecker.ICDoubleDeckerRenderModel
import com.instacart.client.graphql.core.type.DiscoveryDiscoverType
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICEngagementType
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.analytics.ICStorefrontTrackingEntity
import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsCollectionFormula
import com.instacart.client.storefront.featuredproducts.ICFeaturedProductsFormula
import com.instacart.client.storefront.fragment.StorefrontDataQuery
import com.instacart.client.storefront.youritems.ICYourItemsFormula
import com.instacart.client.ui.itemcards.ICItemCardCarousel
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardGrid
import com.instacart.client.ui.itemcards.ICItemCardStandalone
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.pelvora.lce.LC
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asLCE
import com.pelvora.lce.asUC
import com.pelvora.lce.asUCT
import com.pelvora.lce.orLoading
import java.util.Locale

/**
 * A formula that exposes lists of items from the Storefront API
 * in a rendering that is ready for display
 */
class ICItemListFormula(
    val itemCardFormula: ICItemCardLayoutFormula,
    val doubleDeckerFormula: ICDoubleDeckerFormula,
    val collectionDataSource: ICCollectionDataSource,
    val collectionSubjectDataSource: ICCollectionSubjectDataSource,
    val discoverItemsDataSource: ICDiscoverItemsDataSource,
    val featuredProductDataSource: ICFeaturedProductDataSource,
    val featuredProductsCollectionDataSource: ICFeaturedProductsCollectionDataSource,
    val yourItemsDataSource: ICYourItemsDataSource,
    val productCategoryItemsDataSource: ICProductCategoryItemsDataSource,
    val basedOnYourPurchasesDataSource: ICBasedOnYourPurchasesDataSource,
    val personCollectionDataSource: ICPersonalizedCollectionDataSource,
    val collectionHubProductsDataSource: ICCollectionHubCollectionProductsDataSource
) : Formula<ICItemListFormula.Input, ICItemListFormula.State, List<Any>>() {

    /**
     * Every list begins unstarted, so no data source child is attached on the first evaluation.
     */
    override fun initialState(input: Input): State {
        return State()
    }

    /**
     * Each pass rebuilds the output from the current input and state, so a change in placement,
     * token or started flag shows on the next evaluation.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<List<Any>> {
        // The data query offers one typed view per placement kind, and each of these values is
        // null unless the query is of that kind.
        val dataQuery = input.placement.dataQuery
        val collection = dataQuery.asContentManagementDataQueriesCollection
        val yourItems = dataQuery.asContentManagementDataQueriesYourItemsCategory
        val productCategoryItems = dataQuery.asContentManagementDataQueriesProductCategories
        val featuredProducts = dataQuery.asContentManagementDataQueriesFeaturedProducts
        val featuredProductsCollection = dataQuery.asContentManagementDataQueriesFeaturedProductsCollection
        val collectionSubject = dataQuery.asContentManagementDataQueriesCollectionSubjectProducts
        val discoverItems = dataQuery.asContentManagementDataQueriesDiscoverItems
        val basedOnYourPurchases = dataQuery.asContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases
        val personalizedCollection = dataQuery.asContentManagementDataQueriesFeaturedProductsPersonalizedCollection
        val collectionHubProducts = dataQuery.asContentManagementDataQueriesCollectionHubProducts

        // A blank inventory session token gives no data at all, so the output is an empty list
        // with no header, whatever kind the query is.
        val data: CollectionData? = if (!input.retailerInventorySessionToken.isBlank()) {
            // The cases are checked in this order and the first non-null view wins; a query of no
            // listed kind gives null data and an empty output.
            when {
                collection != null -> {
                    // While not started, the child formula is not attached at all, and the null
                    // event goes through orLoading, as in every case below.
                    val event = if (state.started) {
                        context.child(
                            collectionDataSource.productCollectionFormula,
                            ICProductCollectionFormula.Input(
                                input.cacheKey,
                                input.retailerInventorySessionToken,
                                collection.slug,
                                input.pageViewId
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    // The raw output is wrapped in a fresh element, and the header action
                    // navigates by the collection's slug; a null slug leaves the header with no
                    // action.
                    CollectionData(
                        key = collection.slug,
                        event = produced.mapPlainItemCollection { output ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.collection.itemIds, output.adsFeaturedProductData)
                        },
                        action = produced.mapPlainHeaderAction { output ->
                            input.headerAction(output.collection.collection.slug?.into(input.navigateToCollection))
                        }
                    )
                }
                collectionSubject != null -> {
                    val event = if (state.started) {
                        context.child(
                            collectionSubjectDataSource.productCollectionFormula,
                            ICCollectionSubjectProductFormula.Input(
                                input.cacheKey,
                                input.retailerInventorySessionToken,
                                collectionSubject.id,
                                collectionSubject.pageSource,
                                input.pageViewId
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    // The key joins slug and id, so slug snacks and id 42 give snacks/42.
                    // mapItemCollection keeps the child's own element, so its load id and details
                    // carry into tracking. The header navigates by subject id only when the
                    // collection and its subject id are present.
                    CollectionData(
                        key = "${collectionSubject.slug}/${collectionSubject.id}",
                        event = produced.mapItemCollection { output ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.collection.itemIds, output.adsFeaturedProductData)
                        },
                        action = produced.mapHeaderAction { output ->
                            input.headerAction(output.collection?.subjectId?.into(input.navigateToCollectionSubject))
                        }
                    )
                }
                discoverItems != null -> {
                    // An UNKNOWN__ discover type never attaches the child, even after start, so
                    // this list never gets past the state orLoading gives a null event.
                    val event = if (state.started && discoverItems.discoverType != DiscoveryDiscoverType.UNKNOWN__) {
                        context.child(
                            discoverItemsDataSource.discoverItemsFormula,
                            ICDiscoverItemsFormula.Input(
                                input.cacheKey,
                                input.retailerInventorySessionToken,
                                discoverItems.discoverType
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    // The enum name is the key, discovered items carry no ads data, and the header
                    // has no action.
                    CollectionData(
                        key = discoverItems.discoverType.name,
                        event = produced.mapPlainItemCollection { output ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.itemIds, emptyList())
                        },
                        action = Type.Content(null)
                    )
                }
                // Once content arrives, the header action always navigates to the your-items
                // screen, as long as the placement has a non-blank cta.
                yourItems != null -> {
                    val event = if (state.started) {
                        context.child(
                            yourItemsDataSource.yourItemsFormula,
                            ICYourItemsFormula.Input(
                                input.cacheKey,
                                yourItems.id,
                                input.pageViewId,
                                input.retailerInventorySessionToken,
                                yourItems.pageSource
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    CollectionData(
                        key = yourItems.id,
                        event = produced.mapItemCollection { output ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.category.itemIds, output.adsFeaturedProductData)
                        },
                        action = produced.mapHeaderAction {
                            input.headerAction(input.navigateToYourItems)
                        }
                    )
                }
                productCategoryItems != null -> {
                    // A missing limit falls back to 20 items for the product category request.
                    val event = if (state.started) {
                        context.child(
                            productCategoryItemsDataSource.productCategoryItemsFormula,
                            ICProductCategoryItemsFormula.Input(
                                input.cacheKey,
                                input.retailerInventorySessionToken,
                                input.pageViewId,
                                productCategoryItems.productCategoryIds,
                                productCategoryItems.limit ?: 20
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    CollectionData(
                        key = productCategoryItems.id,
                        event = produced.mapPlainItemCollection { output ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.itemIds, output.adsFeaturedProductData)
                        },
                        action = Type.Content(null)
                    )
                }
                // The child takes only the shared inputs, so the placement's query text serves
                // only as the list key.
                featuredProducts != null -> {
                    val event = if (state.started) {
                        context.child(
                            featuredProductDataSource.featuredProductsFormula,
                            ICFeaturedProductsFormula.Input(
                                input.cacheKey,
                                input.pageViewId,
                                input.retailerInventorySessionToken
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    CollectionData(
                        key = featuredProducts.query,
                        event = produced.mapItemCollection { output: ICFeaturedProductOutput ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.itemIdsV4, output.adsFeaturedProductData)
                        },
                        action = Type.Content(null)
                    )
                }
                featuredProductsCollection != null -> {
                    // The slug goes into both the child input and the key. For example, slug deals
                    // gives storefront-featured-products-collection:deals.
                    val collectionSlug = featuredProductsCollection.collectionSlug
                    val event = if (state.started) {
                        context.child(
                            featuredProductsCollectionDataSource.featuredProductsCollectionFormula,
                            ICFeaturedProductsCollectionFormula.Input(
                                input.cacheKey,
                                input.pageViewId,
                                input.retailerInventorySessionToken,
                                collectionSlug
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    CollectionData(
                        key = "storefront-featured-products-collection:$collectionSlug",
                        event = produced.mapItemCollection { output: ICFeaturedProductOutput ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.itemIdsV4, output.adsFeaturedProductData)
                        },
                        action = Type.Content(null)
                    )
                }
                // Like featured products, this child takes only the shared inputs, and the
                // placement's operation string becomes the key.
                basedOnYourPurchases != null -> {
                    val event = if (state.started) {
                        context.child(
                            basedOnYourPurchasesDataSource.basedOnYourPurchasesFormula,
                            ICBasedOnYourPurchasesFormula.Input(
                                input.cacheKey,
                                input.pageViewId,
                                input.retailerInventorySessionToken
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    CollectionData(
                        key = basedOnYourPurchases.operation,
                        event = produced.mapItemCollection { output: ICFeaturedProductOutput ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.itemIdsV4, output.adsFeaturedProductData)
                        },
                        action = Type.Content(null)
                    )
                }
                personalizedCollection != null -> {
                    val event = if (state.started) {
                        context.child(
                            personCollectionDataSource.personalizedCollectionFormula,
                            ICPersonalizedCollectionFormula.Input(
                                input.cacheKey,
                                personalizedCollection.collectionName,
                                personalizedCollection.collectionSlug,
                                personalizedCollection.collectionType,
                                input.pageViewId,
                                personalizedCollection.rank,
                                input.retailerInventorySessionToken
                            )
                        ).event
                    } else {
                        null
                    }
                    val produced = event.orLoading()

                    // The child's response is first reshaped into a featured-product output
                    // element, and only then mapped to item-card data like the other
                    // featured-product cases.
                    CollectionData(
                        key = personalizedCollection.collectionSlug,
                        event = produced.map { it.personalizedCollectionFeaturedProductsList.fragments.featuredProducts.asFeaturedProductOutputElement() }.mapItemCollection { output: ICFeaturedProductOutput ->
                            ICItemCardLayoutFormula.ItemCollectionData(output.sideloadedItems, output.itemIdsV4, output.adsFeaturedProductData)
                        },
                        action = Type.Content(null)
                    )
                }
                // This source is queried by retailer id and postal code rather than the inventory
                // session token, although a blank token still skips it through the check above.
                collectionHubProducts != null -> {
                    val produced = (
                        if (state.started) {
                            context.child(
                                collectionHubProductsDataSource.collectionProductsFormula,
                                ICCollectionHubCollectionProductsFormula.Input(
                                    collectionHubProducts.id,
                                    input.retailerId,
                                    input.cacheKey,
                                    input.postalCode,
                                    20
                                )
                            ).event
                        } else {
                            null
                        }
                        ).orLoading()

                    CollectionData(
                        key = collectionHubProducts.id,
                        event = produced.mapPlainItemCollection { output ->
                            // The selected collection hub item is moved to the front of the list.
                            val collectionHubItemId = input.collectionHubItemId
                            // The id goes to the front whether or not the list holds it. With c
                            // selected, [a, b, c] becomes [c, a, b]; with d selected, [a, b, c]
                            // becomes [d, a, b, c].
                            val itemIds = if (collectionHubItemId != null) {
                                output.itemIds.toMutableList().apply { remove(collectionHubItemId); add(0, collectionHubItemId) }
                            } else {
                                output.itemIds
                            }
                            // A sideloaded item moves to the front only if one with that id
                            // exists; otherwise the list keeps its order. A null list becomes
                            // empty.
                            val sideloadedItems = if (collectionHubItemId != null) {
                                output.sideloadedItems.orEmpty().toMutableList().apply {
                                    firstOrNull { it.id == collectionHubItemId }?.let {
                                        remove(it)
                                        add(0, it)
                                    }
                                }
                            } else {
                                output.sideloadedItems.orEmpty()
                            }

                            ICItemCardLayoutFormula.ItemCollectionData(sideloadedItems, itemIds, output.adsFeaturedProductData)
                        },
                        action = produced.mapPlainHeaderAction { output ->
                            input.headerAction(output.collection.slug?.into(input.navigateToCollection))
                        }
                    )
                }
                else -> null
            }
        } else {
            null
        }

        // createRows returns null when the layout child gives no rows or the double-decker model
        // is an error, and both cases end as an empty output.
        val rows = if (data != null) createRows(data) else null

        // No actions or streams are registered here; state changes only through the started
        // callback passed in createRows.
        return Evaluation(
            output = rows ?: emptyList(),
            updates = context.updates { }
        )
    }

    /**
     * Builds the rows for one list: it derives a row key and tracking params, converts the data
     * state for the layout child, attaches tracking callbacks once content exists, and puts a
     * header in front of any rows.
     */
    private fun Snapshot<Input, State>.createRows(data: CollectionData): List<Any>? {
        // The layout type's text is lowercased with the root locale so the key does not depend on
        // the device language. For example, a type printing GRID, cache key home and data key
        // deals give item-grid-home-deals.
        val key = "item-${input.layoutType.toString().lowercase(Locale.ROOT)}-${input.cacheKey}-${data.key}"
        // Map.plus lets later maps overwrite earlier keys, so placement properties override the
        // input's layout params, and api_version 4 overrides both; null-valued entries are then
        // filtered out.
        val layoutTrackingParams = ICTrackingParams(
            input.layoutTrackingParams.value
                .plus(input.placement.trackingProperties)
                .plus(API_VERSION)
                .filterNullValues()
        )

        // The element exists only for content, so loading and error states get no per-item
        // tracking.
        val element = data.event.contentOrNull()
        // Without content, behaviors is null. Item details then navigate with a no-op side effect,
        // and no display, load or extra item params are reported.
        val behaviors = element?.let {
            ItemTrackingBehaviors(input.placement.placementTracking.toChildTrackingEntity(it), it.data.adsFeaturedProductData)
        }

        // Strips the element wrapper so the layout child sees only the item data; loading and
        // throwable errors pass through unchanged.
        val rowState: UCT<ICItemCardLayoutFormula.ItemCollectionData> = when (val type = data.event.asUCT().asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> Type.Content(type.value.data)
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }

        // The callback passed here is the only place that sets started to true, so the data source
        // child for this list is attached only after the layout child invokes it. Item-detail
        // navigation is combined with the view-item tracking from behaviors.
        val itemCardInput = ICItemCardLayoutFormula.Input(
            input.layoutType,
            key,
            input.cacheKey,
            rowState,
            input.placement.productLimit,
            layoutTrackingParams,
            null,
            input.quantityTypeToggleAllowed,
            AppendedSideEffectFunction1(input.navigateToItemDetails, behaviors?.onViewItemDetails ?: noOp1()),
            input.onImageLoaded,
            context.callback { transition(state.copy(started = true)) },
            additionalItemParams = behaviors?.additionalItemParamsProvider,
            itemCardConfig = input.itemCardConfig,
            trackableRowBehavior = ICItemCardLayoutTrackableRowBehavior(behaviors?.onDisplayItem?.let { onDisplayItem ->
                // Display is tracked only for an item with trackable information.
                { item: ICItemData?, index: Int, info: ICTrackableInformation? ->
                    if (item != null && info != null) onDisplayItem(item, index, info)
                }
            }),
            onNextPageLoaded = behaviors?.onLoadedItems
        )

        // The double-decker path produces a single render model as one row, and an error model
        // drops the whole list. The layout path uses the child's rows directly, and null rows end
        // createRows with null.
        val rows: List<Any> = if (input.useDoubleDecker) {
            val model = context.child(doubleDeckerFormula, ICDoubleDeckerFormula.Input(itemCardInput))
            if (model is ICDoubleDeckerRenderModel.Error) {
                null
            } else {
                listOf(model)
            }
        } else {
            context.child(itemCardFormula, itemCardInput).rows
        } ?: return null

        // Only carousel, grid and standalone card rows are wrapped with placement tracking; any
        // other row passes through unchanged.
        val trackedRows = rows.map { row ->
            if (row is ICItemCardCarousel || row is ICItemCardGrid || row is ICItemCardStandalone) {
                input.placement.placementTracking.trackableRow(context, row)
            } else {
                row
            }
        }

        // The header is added only when there is at least one row, so an empty list renders
        // nothing, not even a title.
        val result = ArrayList<Any>()
        if (trackedRows.isNotEmpty()) {
            result.add(header(data))
            result.addAll(trackedRows)
        }
        return result
    }

    /**
     * Builds the section header from the placement text and the list's header action, adding
     * view-more tracking to the action when content is loaded.
     */
    private fun Snapshot<Input, State>.header(data: CollectionData): Section {
        // The view-more click payload is built only from loaded content, and invoking it fires the
        // engagement payload for the list's element.
        val viewMoreTracking = data.event.contentOrNull()?.let { element ->
            input.placement.placementTracking.toChildTrackingEntity(element).into { entity: ICStorefrontTrackingEntity ->
                entity.engagementPayload("view_more", ICEngagementType.CLICK).invoke()
            }
        }

        // A loading action shows a loading header action. Content with a null action, as for the
        // sources that pass Type.Content(null), leaves the header with no action.
        val action: Section.Action? = when (val type = data.action.asLceType()) {
            is Type.Loading.UnitType -> Section.Action.Loading
            is Type.Content -> {
                val action = type.value
                // Only a loaded action is rebuilt; any other action value is used as given.
                if (action is Section.Action.Loaded) {
                    val onSelected = viewMoreTracking?.let { action.onSelected.appendSideEffect(it) } ?: action.onSelected
                    // The arrow variant keeps the click handler with its tracking but drops the
                    // cta text.
                    if (input.headerArrowLayoutVariant) {
                        Section.Action.Loaded(null, onSelected)
                    } else {
                        Section.Action.Loaded(action.text, onSelected)
                    }
                } else {
                    action
                }
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }

        val placement = input.placement
        // Missing title, subtitle and disclaimer become empty strings, and the title fills both
        // the first and third constructor arguments.
        val title = placement.title ?: ""
        return Section(title, R.style.ds_subtitle_large, title, Section.Spacing.CLASSIC, placement.disclaimer ?: "")
            .copy(subtitle = placement.subtitle ?: "", action = action)
    }

    /**
     * started stays false until the item-card layout invokes its callback, and nothing sets it
     * back to false.
     */
    data class State(
        val started: Boolean = false
    )

    /**
     * Holds everything one list needs: identity keys, the session token and retailer data for the
     * child queries, layout flags, navigation and image callbacks, and the placement being
     * rendered.
     */
    data class Input(
        val layoutType: ICItemCardLayoutFormula.LayoutType,
        val actionRouterFactory: ICActionRouterFactory,
        val cacheKey: String,
        val pageViewId: String,
        val retailerInventorySessionToken: String,
        val retailerSlug: String,
        val retailerId: String,
        val quantityTypeToggleAllowed: Boolean,
        val headerArrowLayoutVariant: Boolean,
        val layoutTrackingParams: ICGraphQLMapWrapper,
        val placement: Placement,
        val navigateToBrowseContainer: (slug: String) -> Unit,
        val navigateToCollection: (slug: String) -> Unit,
        val navigateToCollectionSubject: (subjectId: String) -> Unit,
        val navigateToItemDetails: (ICItemV4Selected) -> Unit,
        val navigateToYourItems: () -> Unit,
        val onImageLoaded: (isFirstItem: Boolean) -> Unit,
        val itemCardConfig: ICItemCardConfig,
        val postalCode: String,
        val collectionHubItemId: String?,
        val useDoubleDecker: Boolean
    ) {

        /**
         * Gives a header action only when there is a handler and the placement has visible cta
         * text. For example, a null cta or a cta of spaces gives null even when a handler exists.
         */
        fun headerAction(function: (() -> Unit)?): Section.Action? {
            val cta = placement.cta ?: ""
            return if (function != null && !cta.isBlank()) {
                Section.Action.Loaded(cta, function)
            } else {
                null
            }
        }
    }

    /**
     * Describes one placement: its header texts, an optional product limit passed to the layout,
     * tracking entity and properties, and the query that selects the data source.
     */
    data class Placement(
        val cta: String?,
        val title: String?,
        val subtitle: String?,
        val disclaimer: String?,
        val productLimit: Int? = null,
        val placementTracking: ICStorefrontTrackingEntity,
        val trackingProperties: Map<String, Any>,
        val dataQuery: StorefrontDataQuery
    )

    /**
     * key is the list's identity within the row key, event carries the list data in its loading,
     * content or error state, and action holds the header action that is still loading or already
     * resolved.
     */
    data class CollectionData(
        val key: String,
        val event: UCE<ICElement<ICItemCardLayoutFormula.ItemCollectionData>, ICRetryableException>,
        val action: UC<Section.Action?>
    )

    /**
     * Groups the four tracking callables, all built from the same parent tracking entity and ads
     * data, so every item event in a list is reported against the same placement.
     */
    class ItemTrackingBehaviors(
        parentTracking: ICStorefrontTrackingEntity,
        featuredProductData: List<ICAdsFeaturedProductData>
    ) {
        val onLoadedItems = OnLoadedItems(parentTracking, featuredProductData)
        val onDisplayItem = OnDisplayItem(parentTracking, featuredProductData)
        val onViewItemDetails = OnViewItemDetails(parentTracking, featuredProductData)
        val additionalItemParamsProvider = AdditionalItemParamsProvider(parentTracking, featuredProductData)
    }

    /**
     * Reports a load event for each item in a newly loaded page, placing each item by its position
     * in the whole list.
     */
    data class OnLoadedItems(
        val parentTracking: ICStorefrontTrackingEntity,
        val featuredProductData: List<ICAdsFeaturedProductData>
    ) : (List<ItemData>, Int) -> Unit {

        override fun invoke(items: List<ItemData>, itemCount: Int) {
            // The page is taken to be the last items.size entries of the list. For example, 10
            // items with itemCount 30 give start 20, so the entities get positions 20 to 29 while
            // trackItemLoad gets 0 to 9.
            val start = itemCount - items.size
            items.forEachIndexed { idx, data ->
                parentTracking
                    .toItemTrackingEntity(data, idx + start, featuredProductData)
                    .trackItemLoad(idx)
            }
        }
    }

    /**
     * Reports a display event for one item at its position in the list, along with the display
     * details the layout gives.
     */
    data class OnDisplayItem(
        val parentTracking: ICStorefrontTrackingEntity,
        val featuredProductData: List<ICAdsFeaturedProductData>
    ) : (ICItemData, Int, ICTrackableInformation) -> Unit {

        override fun invoke(item: ICItemData, indexInCollection: Int, trackableInformation: ICTrackableInformation) {
            parentTracking
                .toItemTrackingEntity(item.itemData, indexInCollection, featuredProductData)
                .trackDisplay(trackableInformation)
        }
    }

    /**
     * Fires a view_item click payload for the selected item at the index carried in the selection.
     */
    data class OnViewItemDetails(
        val parentTracking: ICStorefrontTrackingEntity,
        val featuredProductData: List<ICAdsFeaturedProductData>
    ) : (ICItemV4Selected) -> Unit {

        override fun invoke(selected: ICItemV4Selected) {
            parentTracking
                .toItemTrackingEntity(selected.item, selected.itemIndex, featuredProductData)
                .engagementPayload("view_item", ICEngagementType.CLICK)
                .invoke()
        }
    }

    /**
     * Gives each item card tracking params built from the item's own tracking entity, with
     * null-valued properties removed.
     */
    data class AdditionalItemParamsProvider(
        val parentTracking: ICStorefrontTrackingEntity,
        val featuredProductData: List<ICAdsFeaturedProductData>
    ) : (ICItemData, Int) -> ICTrackingParams {

        override fun invoke(itemData: ICItemData, indexInCollection: Int): ICTrackingParams {
            return parentTracking
                .toItemTrackingEntity(itemData.itemData, indexInCollection, featuredProductData)
                .let { child ->
                    ICTrackingParams.create(child.eventProperties.filterNullValues())
                }
        }
    }

    /**
     * API_VERSION is merged into every list's layout tracking params in createRows.
     */
    companion object {
        @JvmField
        val API_VERSION = mapOf("api_version" to 4)
    }
}

/**
 * Maps a child's element-wrapped output to item-card data while keeping the element's load id,
 * details and extra properties, so tracking stays tied to the child's load. Loading and error pass
 * through unchanged.
 */
private inline fun <T> UCE<ICElement<T>, ICRetryableException>.mapItemCollection(
    transform: (T) -> ICItemCardLayoutFormula.ItemCollectionData
): UCE<ICElement<ICItemCardLayoutFormula.ItemCollectionData>, ICRetryableException> {
    return when (val type = asLceType()) {
        is Type.Loading.UnitType -> type
        is Type.Content -> {
            val element = type.value
            Type.Content(
                ICElement(element.elementLoadId, transform(element.data), element.elementDetails, element.additionalProperties)
            )
        }
        is Type.Error -> type
        else -> throw IllegalStateException("this should not happen: $type")
    }
}

/**
 * Applies create to the element's data only when content has arrived.
 */
private inline fun <T> UCE<ICElement<T>, ICRetryableException>.mapHeaderAction(
    create: (T) -> Section.Action?
): UC<Section.Action?> {
    // An error keeps the header action in its loading state.
    return when (val type = asLceType()) {
        is Type.Content -> Type.Content(create(type.value.data))
        else -> Type.Loading.UnitType
    }
}

/**
 * Wraps a child's plain output, which has no element of its own, so that it matches the
 * element-based event type that CollectionData requires.
 */
private inline fun <T : Any> UCE<T, ICRetryableException>.mapPlainItemCollection(
    transform: (T) -> ICItemCardLayoutFormula.ItemCollectionData
): UCE<ICElement<ICItemCardLayoutFormula.ItemCollectionData>, ICRetryableException> {
    // Only the content is transformed; each content event becomes a new ICElement with its own
    // load id.
    return when (val type = asLceType()) {
        is Type.Loading.UnitType -> type
        is Type.Content -> Type.Content(ICElement(data = transform(type.value)))
        is Type.Error -> type
        else -> throw IllegalStateException("this should not happen: $type")
    }
}

/**
 * Like mapHeaderAction, but for outputs without an element wrapper, so create receives the raw
 * content value.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <T : Any> UCE<T, ICRetryableException>.mapPlainHeaderAction(
    create: (T) -> Section.Action?
): UC<Section.Action?> {
    // An error keeps the header action in its loading state.
    return when (val type = asLceType()) {
        is Type.Content -> Type.Content(create(type.value))
        else -> Type.Loading.UnitType
    }
}
