/*
 * Fetches one page of items through the query API and turns the loading, content or error result
 * into a page output. On content, each returned item gets a fresh random id and is paired with the
 * featured-product entry whose product id and absolute list position both match. The filter id
 * from the input is passed through so the caller can tell which filter the page belongs to.
 */
package com.instacart.client.youritems.items.nextpage

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.ItemsQuery
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.youritems.items.ICYourItemsItem
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICYourItemsNextPageFormula(
    val repo: ICApolloApi
) : UCTFormula<ICYourItemsNextPageFormula.Input, ICYourItemsNextPageOutput>() {

    override fun observable(input: Input): Observable<UCT<ICYourItemsNextPageOutput>> {
        // The query runs inside fromSingle, so its result arrives as a state that the map below
        // narrows to loading, content or error.
        return ICLceUtils.fromSingle {
            repo.query(input.cacheKey, ItemsQuery(input.itemIds))
        }.map { uct ->
            when (val lce = uct.asLceType()) {
                is Type.Loading.UnitType -> lce
                is Type.Content -> {
                    // The index counts within this page only; adding nextPageStartIndex gives the
                    // absolute position, so with a start of 20 the item at index 3 is matched
                    // against position 23.
                    val lastItems = lce.value.items.mapIndexed { index, item ->
                        val itemData = item.fragments.itemData
                        // Featured data matches by product id and position in the full item list
                        val matchingItem = input.allFeaturedProductData.firstOrNull {
                            // If no entry matches, matchingItem is null; if several match, only
                            // the first is used.
                            it.productId == itemData.productId && it.itemIndex == input.nextPageStartIndex + index
                        }
                        // A new UUID is drawn each time this mapping runs, so the same item gets a
                        // different id on every emission.
                        ICYourItemsItem(
                            ICItemData(
                                randomUUID(),
                                itemData
                            ),
                            matchingItem
                        )
                    }
                    Type.Content(
                        ICYourItemsNextPageOutput(
                            items = lastItems,
                            filterId = input.filterId
                        )
                    )
                }
                is Type.Error.ThrowableType -> lce
                else -> throw IllegalStateException("this should not happen: $lce")
            }
        }
    }

    /**
     * nextPageStartIndex is the position of this page's first item in the full list, and itemIds
     * are the ids queried for this page.
     */
    data class Input(
        val cacheKey: String,
        val filterId: String?,
        val nextPageStartIndex: Int,
        val itemIds: List<String>,
        val isQuantityTypeToggleAllowed: Boolean,
        val allItemIds: List<String>,
        val allFeaturedProductData: List<ICAdsFeaturedProductData>
    )
}
