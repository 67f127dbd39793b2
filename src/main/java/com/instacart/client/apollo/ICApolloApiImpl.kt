/*
 * Passes every API call to a delegate kept in a mutable field, so calls made after setDelegate
 * reach the new delegate. The headers getter reads through on each access rather than caching a
 * copy. Both logout and setDelegate call shutdown on the current delegate first.
 */
package com.instacart.client.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

import io.reactivex.rxjava3.core.Single

class ICApolloApiImpl(private var delegate: ICApolloApi.Delegate) : ICApolloApi {

    override val headers: Map<String, List<String>>
        get() = delegate.headers

    override fun logout() {
        delegate.shutdown()
        // This token update goes to the same delegate that was just shut down; logout does not
        // replace the delegate.
        delegate.setAuthorizationToken("")
    }

    override fun <D : Operation.Data, T : Any, V : Operation.Variables> mutate(
        mutation: Mutation<D, T, V>
    ): Single<T> {
        return delegate.mutate(mutation)
    }

    override fun <D : Operation.Data, T : Any, V : Operation.Variables> query(
        cacheKey: String,
        query: Query<D, T, V>
    ): Single<T> {
        return delegate.query(cacheKey, query)
    }

    override fun setAdvertiserId(trackingEnabled: Boolean, advertiserId: String) {
        delegate.setAdvertiserId(trackingEnabled, advertiserId)
    }

    override fun setAuthorizationToken(token: String) {
        delegate.setAuthorizationToken(token)
    }

    override fun setDelegate(delegate: ICApolloApi.Delegate) {
        // The old delegate is shut down before the field is reassigned; the incoming delegate is
        // stored as given.
        this.delegate.shutdown()
        this.delegate = delegate
    }
}
