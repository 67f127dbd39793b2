/*
 * Pairs a GraphQL URL with whether non-persisted queries may be sent to it.
 */
package com.instacart.client.graphql

data class ICGraphQLEndpoint(
    val url: String,
    val allowsNonPersistedQueries: Boolean
)
