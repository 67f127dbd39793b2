/*
 * Holds a GraphQL request store and defines no behavior of its own.
 */
package com.instacart.client.goldilocks.replacements.v4.data

import com.instacart.client.apollo.ICGraphQLRequestStore

class ICSetReplacementChoiceRepo(
    val requestStore: ICGraphQLRequestStore
)
