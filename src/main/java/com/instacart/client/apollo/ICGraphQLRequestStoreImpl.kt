/*
 * Builds request-store nodes for GraphQL mutations and queries: each method passes the store a key
 * pairing the operation class with the tag, the caller's policy, debounce and callbacks, and a
 * lambda that runs the operation through the Apollo API.
 */
package com.instacart.client.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.instacart.client.api.store.ICEvent
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

/**
 * Holds no state beyond the two injected collaborators.
 */
class ICGraphQLRequestStoreImpl(
    val apolloApi: ICApolloApi,
    val requestStore: ICRequestStore
) : ICGraphQLRequestStore {
    override fun <MutationT : Mutation<*, ResponseT, *>, ResponseT : Any> mutationNode(
        type: KClass<MutationT>,
        tag: Any,
        policy: ICRequestStore.Policy,
        debounce: ICRequestStore.Debounce?,
        onSuccess: ((ICEvent<ICMutation<MutationT, ResponseT>, ResponseT>) -> Unit)?,
        onFailure: ((ICEvent<ICMutation<MutationT, ResponseT>, Throwable>) -> Unit)?
    ): ICRequestTypeNode<ICMutation<MutationT, ResponseT>, ResponseT> {
        // The Single cast is flagged as useless, hence the suppression; the lambda unwraps the
        // ICMutation and sends only its mutation to the Apollo API.
        @Suppress("USELESS_CAST")
        return requestStore.node(
            type to tag,
            policy,
            debounce,
            onSuccess,
            onFailure,
            { params: ICMutation<MutationT, ResponseT> -> apolloApi.mutate(params.mutation) as Single<ResponseT> }
        )
    }

    override fun <QueryT : Query<*, ResponseT, *>, ResponseT : Any> queryNode(
        type: KClass<QueryT>,
        tag: Any,
        policy: ICRequestStore.Policy,
        debounce: ICRequestStore.Debounce?,
        onSuccess: ((ICEvent<ICQuery<QueryT, ResponseT>, ResponseT>) -> Unit)?,
        onFailure: ((ICEvent<ICQuery<QueryT, ResponseT>, Throwable>) -> Unit)?
    ): ICRequestTypeNode<ICQuery<QueryT, ResponseT>, ResponseT> {
        // Unlike mutations, queries also pass the params' cacheKey to the Apollo API along with
        // the query.
        @Suppress("USELESS_CAST")
        return requestStore.node(
            type to tag,
            policy,
            debounce,
            onSuccess,
            onFailure,
            { params: ICQuery<QueryT, ResponseT> -> apolloApi.query(params.cacheKey, params.query) as Single<ResponseT> }

        )
    }
}
