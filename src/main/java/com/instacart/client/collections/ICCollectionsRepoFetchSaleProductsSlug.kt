package com.instacart.client.collections

import com.apollographql.apollo.api.toInput
import com.instacart.client.graphql.collections.DynamicCollectionSlugQuery
import io.reactivex.rxjava3.core.Single

// Deferred factory that resolves the sales collection slug when invoked.
internal class ICCollectionsRepoFetchSaleProductsSlug(
    private val repo: ICCollectionsRepo,
    private val cacheKey: String,

    private val collectionSlug: String,
    private val collectionHubCategory: String?
) : Function0<Single<DynamicCollectionSlugQuery.Data>> {
    /**
     * Each invoke issues a new query through the repo's Apollo client; the type is always "sales",
     * and a null hub category is sent as an absent input.
     */
    override fun invoke(): Single<DynamicCollectionSlugQuery.Data> {
        return repo.apollo.query(
            cacheKey,
            DynamicCollectionSlugQuery(
                slug = collectionSlug,
                type = "sales",
                collectionHubCategory = collectionHubCategory.toInput()
            )
        )
    }
}
