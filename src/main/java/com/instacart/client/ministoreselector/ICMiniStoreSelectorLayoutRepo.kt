/*
 * Wraps the Apollo layout query for the mini store selector and narrows each response to its store
 * selector section.
 */
package com.instacart.client.ministoreselector

import com.instacart.client.apollo.ICApolloApi
import io.reactivex.rxjava3.core.Single

class ICMiniStoreSelectorLayoutRepo(
    val apolloApi: ICApolloApi
) {
    // Returns a deferred request for the store selector layout.
    fun fetch(
        parentLoadId: String,
        cacheKey: String
    ): () -> Single<MiniStoreSelectorLayoutQuery.StoreSelector> {
        // Each call of the returned function makes a new query call, and nothing runs before that.
        return {
            apolloApi.query(cacheKey, MiniStoreSelectorLayoutQuery(parentLoadId))
                .map { it.viewLayout.storeSelector }
        }
    }
}
