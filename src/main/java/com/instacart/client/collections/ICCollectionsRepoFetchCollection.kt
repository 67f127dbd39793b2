/*
 * Supplies fetchCollection's retryableSingle with a factory that holds the query arguments, so
 * each retry sends the same request again.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.CollectionQuery
import io.reactivex.rxjava3.core.Single

// Deferred factory that issues the collection query when invoked.
internal class ICCollectionsRepoFetchCollection(
    private val repo: ICCollectionsRepo,
    private val cacheKey: String,

    private val retailerInventorySessionToken: String,
    private val slug: String,

    private val pageViewId: String
) : Function0<Single<CollectionQuery.Data>> {
    override fun invoke(): Single<CollectionQuery.Data> {
        // No result is cached here; each invoke calls the repo's client afresh.
        return repo.apollo.query(cacheKey, CollectionQuery(retailerInventorySessionToken, slug, pageViewId))
    }
}
