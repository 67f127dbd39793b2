/*
 * Reduces a favorites query result to whether the one productId is a favorite.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.UserProductFavoriteQuery
import io.reactivex.rxjava3.functions.Function

class ICItemDetailsDataFormulaFavoriteStatusMapper(
    private val productId: String,
) : Function<UserProductFavoriteQuery.Data, Boolean> {
    override fun apply(t: UserProductFavoriteQuery.Data): Boolean {
        // Takes the first entry with a matching productId. No match gives false, e.g. a result
        // holding entries only for other products yields false.
        return t.userProductFavorites
            .find { fav -> fav.productId == productId }
            ?.isFavorite
            ?: false
    }
}
