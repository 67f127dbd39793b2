/*
 * Declares how a product's favorite state is read, by cache key and product id, and how it is
 * changed.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.UserProductFavoriteQuery
import io.reactivex.rxjava3.core.Single

interface ICItemFavoriteRepo {
  fun fetchProductFavorite(cacheKey: String, productId: String): Single<UserProductFavoriteQuery.Data>

  fun updateFavoriteStatus(productId: String, isCurrentlyFavorited: Boolean)
}
