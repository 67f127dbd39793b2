/*
 * Implements favorites over GraphQL. Reads go through the Apollo API under a cache key the caller
 * chooses, and writes are sent through mutation nodes of the request store.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.graphql.item.CreateUserProductFavoriteMutation
import com.instacart.client.graphql.item.DeleteUserProductFavoriteMutation
import com.instacart.client.graphql.item.UserProductFavoriteQuery
import io.reactivex.rxjava3.core.Single

internal class ICItemFavoriteRepoImpl(
  private val apolloApi: ICApolloApi,
  private val requestStore: ICGraphQLRequestStore
) : ICItemFavoriteRepo {

  override fun fetchProductFavorite(cacheKey: String, productId: String): Single<UserProductFavoriteQuery.Data> {
    // The query takes a list of product ids, here holding only the one product.
    return apolloApi.query(cacheKey, UserProductFavoriteQuery(listOf(productId)))
  }

  /**
   * A true flag sends the create mutation and a false flag sends the delete mutation. Nothing is
   * returned, so callers don't get the outcome from this method.
   */
  override fun updateFavoriteStatus(productId: String, isCurrentlyFavorited: Boolean) {
    if (isCurrentlyFavorited) {
      // The node is chosen by the mutation class together with a text that names the product id.
      requestStore.mutationNode(
        key = CreateUserProductFavoriteMutation::class,
        input = "mark product [${productId}] as favorite"
      ).send(
        ICMutation(
          mutation = CreateUserProductFavoriteMutation(productId = productId)
        )
      )

    } else {
      requestStore.mutationNode(
        key = DeleteUserProductFavoriteMutation::class,
        input = "unmark product [${productId}] as favorite"
      ).send(
        ICMutation(
          mutation = DeleteUserProductFavoriteMutation(productId = productId)
        )
      )
    }
  }
}
