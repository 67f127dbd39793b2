/*
 * Wraps a mutation as the params type for store mutation nodes.
 */
package com.instacart.client.apollo

import com.apollographql.apollo.api.Mutation

data class ICMutation<MutationT : Mutation<*, ResponseT, *>, ResponseT : Any>(val mutation: MutationT)
