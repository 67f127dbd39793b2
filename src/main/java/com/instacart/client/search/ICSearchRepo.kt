/*
 * Holds the Apollo API that the search fetch extension functions query, and the Input that bundles
 * everything fetchResults needs: query variables, the cache key for the Apollo call and the page
 * size used when mapping results.
 */
package com.instacart.client.search

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.core.type.SearchResultsOrderBy

class ICSearchRepo(
    val apolloApi: ICApolloApi,
) {

    data class Input(
        val retailerInventorySessionToken: String,
        val cacheKey: String,
        val query: String,
        val autosuggestTermImpressionId: String?,
        val crossRetailerImpressionId: String?,
        val searchIds: ICSearchIds,
        val searchSource: String?,
        val disableReformulation: Boolean,
        val orderBy: SearchResultsOrderBy,
        val filters: List<FilterInput>?,
        val elevatedProductId: String?,
        val pageSize: Int,
    )
}
