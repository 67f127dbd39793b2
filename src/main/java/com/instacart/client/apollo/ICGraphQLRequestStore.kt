/*
 * Declares how GraphQL operations enter the request store. Each method takes the operation's class
 * as key and an input, plus a policy, optional debounce and optional event and error callbacks.
 * They return a request-type node typed by ICMutation or ICQuery and the response type. Only
 * mutationNode has a default policy, RUN_ALL.
 */
package com.instacart.client.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.instacart.client.api.store.ICEvent
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.api.store.ICRequestTypeNode

import kotlin.reflect.KClass

interface ICGraphQLRequestStore {
    /**
     * ResponseT is bound to the mutation's second type argument, so the callbacks and the returned
     * node share the response type that the mutation produces.
     */
    fun <MutationT : Mutation<*, ResponseT, *>, ResponseT : Any> mutationNode(
        key: KClass<MutationT>,
        input: Any,
        policy: ICRequestStore.Policy = ICRequestStore.Policy.RUN_ALL,
        debounce: ICRequestStore.Debounce? = null,
        onEvent: ((ICEvent<ICMutation<MutationT, ResponseT>, ResponseT>) -> Unit)? = null,
        onError: ((ICEvent<ICMutation<MutationT, ResponseT>, Throwable>) -> Unit)? = null
    ): ICRequestTypeNode<ICMutation<MutationT, ResponseT>, ResponseT>

    /**
     * Queries must state their policy; debounce and callbacks are optional.
     */
    fun <QueryT : Query<*, ResponseT, *>, ResponseT : Any> queryNode(
        key: KClass<QueryT>,
        input: Any,
        policy: ICRequestStore.Policy,
        debounce: ICRequestStore.Debounce? = null,
        onEvent: ((ICEvent<ICQuery<QueryT, ResponseT>, ResponseT>) -> Unit)? = null,
        onError: ((ICEvent<ICQuery<QueryT, ResponseT>, Throwable>) -> Unit)? = null
    ): ICRequestTypeNode<ICQuery<QueryT, ResponseT>, ResponseT>
}
