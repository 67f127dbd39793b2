/*
 * Declares the data source behind item loading: single-item and item-detail fetches, nutrition
 * info lookups, and a paged batch fetch that streams loading, content or error states.
 */
package com.instacart.client.items

import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.client.graphql.item.ItemsProductNutritionalInfoQuery
import com.pelvora.lce.LCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ICItemsRepo {

    data class Input(
        val cacheKey: String,
        val itemIds: List<String>,
        val isLastLoad: Boolean
    )

    /**
     * lce carries the ids being loaded while loading and the fetched items as content; the formula
     * treats isLastLoad as final only alongside content.
     */
    data class Result(
        val lce: LCE<List<String>, List<ICItemData>, Throwable>,
        val isLastLoad: Boolean
    )

    fun fetchItem(cacheKey: String, itemId: String): Single<ICItemData>

    fun fetchItems(input: Input): Observable<Result>

    fun fetchItemDetail(retailerToken: String, itemId: String, cacheKey: String): Single<ItemDetailQuery.Data>

    fun fetchNutritionInfo(productId: String, cacheKey: String): Single<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo>
}
