/*
 * Wraps item-related GraphQL queries sent through the shared apolloApi, each stored under a
 * caller-supplied cache key, and reshapes the responses into what callers consume. Item lists
 * become ICItemData values, each tagged with a fresh random UUID. fetchItems additionally turns
 * its single response into a stream of loading, content or error states.
 */
package com.instacart.client.items

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.item.ICItemData
import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.client.graphql.item.ItemsProductNutritionalInfoQuery
import com.instacart.client.graphql.item.ItemsQuery
import com.pelvora.lce.LCE
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICItemsRepoImpl(
    val apolloApi: ICApolloApi
) : ICItemsRepo {

    /**
     * Asks for a one-element id list and keeps the first mapped item; an empty items response
     * makes first() throw, failing the Single.
     */
    override fun fetchItem(cacheKey: String, itemId: String): Single<ICItemData> =
        apolloApi.query(cacheKey, ItemsQuery(listOf(itemId)))
            .map { data ->
                data.items
                    .map { ICItemData(randomUUID(), it.fragments.itemData) }
            }
            .map { it.first() }

    override fun fetchItemDetail(retailerToken: String, id: String, cacheKey: String): Single<ItemDetailQuery.Data> {
        return apolloApi.query(cacheKey = cacheKey, query = ItemDetailQuery(retailerToken, id))
    }

    /**
     * Emits Loading with the requested ids, then Content with the mapped items; a failure becomes
     * an Error state instead of terminating the stream, and every state is paired with
     * input.isLastLoad.
     */
    override fun fetchItems(input: ICItemsRepo.Input): Observable<ICItemsRepo.Result> {
        return apolloApi.query(cacheKey = input.cacheKey, query = ItemsQuery(input.itemIds))
            .map {
                it.items.map {
                    ICItemData(randomUUID(), it.fragments.itemData)
                }
            }
            .toObservable()
            .map<LCE<List<String>, List<ICItemData>, Throwable>> { Type.Content(it) }
            // Emits a loading state carrying the requested ids before the query result arrives.
            .startWithItem(Type.Loading.Typed(input.itemIds))
            .onErrorReturn {
                when (it) {
                    is Throwable -> Type.Error.ThrowableType(it)
                    else -> Type.Error.Typed(it)
                }
            }
            .map { ICItemsRepo.Result(it, input.isLastLoad) }
    }

    /**
     * Returns only the productNutritionalInfo part of the query data.
     */
    override fun fetchNutritionInfo(productId: String, cacheKey: String): Single<ItemsProductNutritionalInfoQuery.ProductNutritionalInfo> {
        return apolloApi.query(cacheKey, ItemsProductNutritionalInfoQuery(productId)).map { it.productNutritionalInfo }
    }
}
