/*
 * Declares the GraphQL facade that callers use to run mutations and keyed queries, set the auth
 * token and advertiser id, and read headers. It also declares a Delegate interface with the same
 * operations plus shutdown, so an implementation can pass each call on to a delegate that can be
 * swapped out.
 */
package com.instacart.client.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

import io.reactivex.rxjava3.core.Single

interface ICApolloApi {
    fun logout()

    fun setDelegate(delegate: Delegate)

    /**
     * The type parameters tie the returned Single's value type T to the operation's parsed result
     * type.
     */
    fun <D : Operation.Data, T : Any, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): Single<T>

    fun <D : Operation.Data, T : Any, V : Operation.Variables> query(cacheKey: String, query: Query<D, T, V>): Single<T>

    fun setAuthorizationToken(token: String)

    fun setAdvertiserId(trackingEnabled: Boolean, advertiserId: String)

    val headers: Map<String, List<String>>

    interface Delegate {
        fun <D : Operation.Data, T : Any, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): Single<T>

        fun <D : Operation.Data, T : Any, V : Operation.Variables> query(cacheKey: String, query: Query<D, T, V>): Single<T>

        fun shutdown()

        fun setAuthorizationToken(token: String)

        fun setAdvertiserId(trackingEnabled: Boolean, advertiserId: String)

        val headers: Map<String, List<String>>
    }
}
