/*
 * Params type for store query nodes, pairing a query with its cache key.
 */
package com.instacart.client.apollo

import com.apollographql.apollo.api.Query

data class ICQuery<QueryT : Query<*, ResponseT, *>, ResponseT : Any>(
    val cacheKey: String,
    val query: QueryT
)
