/*
 * Wraps a GraphQL request store in a class with no logic of its own.
 */
package com.instacart.client.infotray

import com.instacart.client.apollo.ICGraphQLRequestStore

class ICCartSyncRepo(
    val requestStore: ICGraphQLRequestStore
)
