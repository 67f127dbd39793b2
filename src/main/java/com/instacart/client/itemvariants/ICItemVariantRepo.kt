/*
 * Runs the variant group query for one group id, cached under the caller's key, and emits only the
 * group field of the response.
 */
package com.instacart.client.itemvariants

import com.instacart.client.apollo.ICApolloApi
import io.reactivex.rxjava3.core.Single

/**
 * Wraps the Apollo API for variant group queries.
 */
class ICItemVariantRepo(private val apolloApi: ICApolloApi) {

    fun fetchVariantGroup(cacheKey: String, variantGroupId: String): Single<ItemVariantGroupQuery.ItemVariantGroup> {
        return apolloApi.query(cacheKey, ItemVariantGroupQuery(variantGroupId)).map { it.itemVariantGroup }
    }
}
