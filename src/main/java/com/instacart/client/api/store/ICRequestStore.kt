/*
 * Declares a store, tied to WithLifecycle, that builds typed request nodes from a tag, a policy,
 * an optional debounce and optional success and error callbacks.
 */
package com.instacart.client.api.store

import com.instacart.client.core.lifecycle.WithLifecycle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

interface ICRequestStore : WithLifecycle {

    data class Debounce(val time: Long, val unit: TimeUnit)

    /**
     * Both node overloads use RUN_ALL unless a caller passes another policy.
     */
    enum class Policy {
        RUN_ALL,

        CANCEL_PREVIOUS,
    }

    /**
     * Groups the tag, policy and debounce in one value.
     */
    data class Configuration(
        val tag: Any,
        val policy: Policy,
        val debounce: Debounce?
    )

    /**
     * Requests come from createRequest alone, and debounce and both callbacks default to null.
     */
    fun <RequestT : Any, ResponseT : Any> node(
        tag: Any,
        policy: Policy = Policy.RUN_ALL,
        debounce: Debounce? = null,
        onSuccess: ((ICEvent<RequestT, ResponseT>) -> Unit)? = null,
        onError: ((ICEvent<RequestT, Throwable>) -> Unit)? = null,
        createRequest: (RequestT) -> Single<ResponseT>
    ): ICRequestTypeNode<RequestT, ResponseT>

    /**
     * requestFactory also takes an ApiT, the type that apiClass names.
     */
    fun <ApiT : Any, RequestT : Any, ResponseT : Any> node(
        apiClass: KClass<ApiT>,
        tag: Any,
        policy: Policy = Policy.RUN_ALL,
        debounce: Debounce? = null,
        onSuccess: ((ICEvent<RequestT, ResponseT>) -> Unit)? = null,
        onError: ((ICEvent<RequestT, Throwable>) -> Unit)? = null,
        requestFactory: (ApiT, RequestT) -> Single<ResponseT>
    ): ICRequestTypeNode<RequestT, ResponseT>

    override fun start(): Disposable
}
