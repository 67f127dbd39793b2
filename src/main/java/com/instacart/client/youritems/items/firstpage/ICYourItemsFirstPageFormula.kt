/*
 * Produces the first page of the user's items for a filter as a UCT stream of
 * ICYourItemsFirstPageOutput. It picks one of two GraphQL queries by filter id, and both fetch up
 * to 20 items. Each item is wrapped with a fresh UUID, and the result becomes an
 * ICYourItemsPagePayload. In the content mapping, featured ad products are attached to the items
 * they match, and an empty state that routes to the browse tab is added when the category has no
 * item ids.
 */
package com.instacart.client.youritems.items.firstpage

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.youritems.YourItemsCategoryQuery
import com.instacart.client.youritems.YourItemsDefaultCategoryQuery
import com.instacart.client.youritems.items.ICYourItemsItem
import com.instacart.client.youritems.items.ICYourItemsPagePayload
import com.instacart.client.youritems.items.ICYourItemsToBrowseTabRouter
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.EmptyState
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.UCT
import com.pelvora.lce.mapContentUCT
import io.reactivex.rxjava3.core.Observable

class ICYourItemsFirstPageFormula(
    val repo: ICApolloApi,
    val resourceLocator: ICResourceLocator,
    val emptyStateRouter: ICYourItemsToBrowseTabRouter
) : UCTFormula<ICYourItemsFirstPageFormula.Input, ICYourItemsFirstPageOutput>() {
    /**
     * Every field is passed into a query except isQuantityTypeToggleAllowed, which this formula
     * never reads; sortingOrder only reaches the category query.
     */
    data class Input(
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val filterId: String?,
        val isQuantityTypeToggleAllowed: Boolean,
        val sortingOrder: YourItemsOrderBy,
        val pageViewId: String?
    )

    override fun observable(input: Input): Observable<UCT<ICYourItemsFirstPageOutput>> {
        return ICLceUtils.upstreamUpdate {
            // No filter or the "all" filter loads the default category
            if (input.filterId == null || input.filterId == "all") {
                // The default-category query takes no filter id and no sort order, so changing
                // sortingOrder has no effect on this request.
                repo.query(
                    input.cacheKey,
                    YourItemsDefaultCategoryQuery(
                        input.retailerInventorySessionToken,
                        ApolloInput.optional(input.pageViewId),
                        20
                    )
                ).map { resp ->
                    val items = resp.yourItemsCategory.items.map {
                        // randomUUID runs on every emission, so the same item gets a new id each
                        // time the query emits.
                        ICItemData(randomUUID(), it.fragments.itemData)
                    }

                    ICYourItemsPagePayload(
                        items,
                        resp.yourItemsCategory.fragments.yourItemsCategoryData
                    )
                }
            } else {
                // Here filterId is non-null and not "all", so fromNullable always sends a real
                // value.
                repo.query(
                    input.cacheKey,
                    YourItemsCategoryQuery(
                        input.retailerInventorySessionToken,
                        ApolloInput.fromNullable(input.filterId),
                        ApolloInput.optional(input.sortingOrder),
                        ApolloInput.optional(input.pageViewId),
                        20
                    )
                ).map { resp ->
                    val items = resp.yourItemsCategory.items.map {
                        ICItemData(randomUUID(), it.fragments.itemData)
                    }

                    ICYourItemsPagePayload(
                        items,
                        resp.yourItemsCategory.fragments.yourItemsCategoryData
                    )
                }
            }
        }.mapContentUCT { content ->
            val items = content.items
            // Converted once so the same list serves both item matching and
            // allFeaturedProductData.
            val featuredProductData = content.categoryData.featuredProducts
                .map { ICAdsFeaturedProductData(it.fragments.adsFeaturedProductData) }

            val viewSection = content.categoryData.viewSection
            // Built on every content emission; it is only exposed when the category has no item
            // ids.
            val emptyState = EmptyState(
                viewSection.emptyTitleString,
                viewSection.emptyDescriptionString,
                EmptyState.Action(
                    resourceLocator.getString(R.string.ic__your_items_empty_state_cta),
                    onSelected = emptyStateRouter::routeToBrowseTab
                ),
                EmptyState.Illustration.GROCERY
            )

            // An ad attaches to an item only when both its productId and its itemIndex match; for
            // example, an ad with itemIndex 3 for product "p1" attaches only if the fourth item is
            // "p1", and the first such ad wins. Items with no match get null.
            ICYourItemsFirstPageOutput(
                items = items.mapIndexed { index, itemData ->
                    val productData = featuredProductData
                        .firstOrNull { it.productId == itemData.itemData.productId && it.itemIndex == index }

                    ICYourItemsItem(itemData, productData)
                },
                allItemIds = content.categoryData.itemIds,
                filterId = content.categoryData.id,
                emptyState = emptyState.takeIf { content.categoryData.itemIds.isEmpty() },
                allFeaturedProductData = featuredProductData
            )
        }
    }
}
