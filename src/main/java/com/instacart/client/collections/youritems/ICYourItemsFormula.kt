/*
 * Builds the "your items" carousel. State starts as loading. A stream declared in updates runs the
 * repo's item query, and each event turns into an item collection plus the response's tracking
 * map. Each evaluation hands that state to the child item-card layout formula as a carousel, then
 * passes the child's rows and the input title to the render model generator. Items that become
 * viewable are reported to the browse tracker along with the merged tracking properties.
 */
package com.instacart.client.collections.youritems

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.collections.ICCollectionsRepo
import com.instacart.client.collections.analytics.ICBrowseItemTracker
import com.instacart.client.core.func.noOp1
import com.instacart.client.graphql.collections.YourItemsCategoryQuery
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemCardLayoutTrackableRowBehavior
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

class ICYourItemsFormula(
    private val repo: ICCollectionsRepo,
    private val renderModelGenerator: ICYourItemsRenderModelGenerator,
    private val itemCardCarouselFormula: ICItemCardLayoutFormula,
) : Formula<ICYourItemsFormula.Input, ICYourItemsFormula.State, ICYourItemsRenderModel>() {
    /**
     * cacheKey goes both to the repo query and to the child layout; categoryId may be null and is
     * passed to the query as is.
     */
    data class Input(
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val title: String,
        val categoryId: String?,
        val onShowItem: (ICItemV4Selected) -> Unit,
        val itemCardConfig: ICItemCardConfig,
        val trackingProperties: Map<String, Any>,
        val browseItemTracker: ICBrowseItemTracker,
    )

    /**
     * These defaults are what initialState returns until the first query event replaces both
     * fields together.
     */
    data class State(
        val itemCollectionData: UCT<ICItemCardLayoutFormula.ItemCollectionData> = Type.Loading.UnitType,
        val trackingProperties: ICGraphQLMapWrapper = ICGraphQLMapWrapper(),
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICYourItemsRenderModel> {
        /**
         * Collection tracking properties from the latest response are merged over the input ones,
         * so on a key clash the response value wins.
         */
        // Null values are left out, as tracking takes no nulls.
        val collectionTrackingProperties = state.trackingProperties.value
            .mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        /**
         * Pagination is null and quantity toggling is off, so the carousel shows only the single
         * page the query returned.
         */
        val output = context.child(
            itemCardCarouselFormula,
            ICItemCardLayoutFormula.Input(
                layoutType = ICItemCardLayoutFormula.LayoutType.Carousel,
                layoutKey = "your items deals tab",
                cacheKey = input.cacheKey,
                itemCollectionEvent = state.itemCollectionData,
                trackingParams = ICTrackingParams.create(input.trackingProperties + collectionTrackingProperties),
                pagination = null,
                quantityTypeToggleAllowed = false,
                navigateToItemDetails = input.onShowItem,
                onImageLoaded = noOp1(),
                itemCardConfig = input.itemCardConfig,
                trackableRowBehavior = ICItemCardLayoutTrackableRowBehavior(
                    onViewable = { item, i, _ ->
                        if (item != null) {
                            // Rows with no item are skipped. i is the item's position in the
                            // carousel, sent as its horizontal rank. capacity is null whenever the
                            // state holds no content.
                            input.browseItemTracker.onDisplay(
                                item = item.itemData,
                                horizontalSectionRank = i,
                                capacity = state.itemCollectionData.contentOrNull()?.sideloadedItems?.size,
                                layoutType = ICItemCardLayoutFormula.LayoutType.Carousel,
                                sectionContentType = input.title,
                                additionalTrackingProperties = collectionTrackingProperties
                            )
                        }
                    }
                )
            )
        )

        /**
         * The generator returns its shared empty model when the child yields no rows, so no title
         * shows without items.
         */
        return Evaluation(
            renderModel = renderModelGenerator(
                title = input.title,
                rows = output.rows
            ),
            updates = context.updates {
                // The category is read once here and passed into the query built below.
                val categoryId = input.categoryId
                val queryEvent = RxStream.fromObservable {
                    // Each call asks for 20 items for this session token and category.
                    repo.fetchYourItems(
                        cacheKey = input.cacheKey,
                        retailerInventorySessionToken = input.retailerInventorySessionToken,
                        numberOfItems = 20,
                        categoryId = categoryId
                    )
                }

                // Every event, whether loading, content or error, rebuilds the whole State rather
                // than merging into it.
                onEvent(queryEvent) { response: UCE<YourItemsCategoryQuery.Data, ICRetryableException> ->
                    // Only the content is mapped; loading and error states pass through unchanged.
                    val itemCollection: UCE<ICItemCardLayoutFormula.ItemCollectionData, ICRetryableException> =
                        when (val type = response.asLceType()) {
                            is Type.Loading.UnitType -> type
                            is Type.Content -> {
                                // Each item's itemData fragment becomes a card item, and the ids
                                // list keeps the same order.
                                val items = type.value.yourItemsCategory.items.map { it.fragments.itemData }
                                val itemIds = items.map { it.id }
                                ICLog.d("Loaded ${items.size} items")
                                // The third collection field is always empty here.
                                Type.Content(
                                    ICItemCardLayoutFormula.ItemCollectionData(items, itemIds, emptyList())
                                )
                            }
                            is Type.Error -> type
                            else -> throw IllegalStateException("this should not happen: $type")
                        }

                    // Only a content response carries tracking properties. A loading or error
                    // event resets them to an empty map, so the merge at the top falls back to the
                    // input properties alone.
                    val trackingProperties = response.contentOrNull()?.yourItemsCategory?.viewSection?.trackingProperties
                        ?: ICGraphQLMapWrapper()
                    // For example, an error after a successful load replaces the items with the
                    // error and also clears the old tracking map.
                    transition(
                        State(
                            itemCollectionData = itemCollection.asUCT(),
                            trackingProperties = trackingProperties
                        )
                    )
                }
            }
        )
    }
}
