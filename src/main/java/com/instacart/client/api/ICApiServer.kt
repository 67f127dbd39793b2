/*
 * Abstract base for REST access: subclasses look up typed API wrappers, turn a lambda that calls
 * an API interface into an Rx request, and expose streams of all responses and errors.
 */
package com.instacart.client.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

abstract class ICApiServer {
    abstract fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api>

    /**
     * Reified overloads capture the class at the call site, so callers write api<Foo>() and these
     * forward to the abstract KClass versions.
     */
    inline fun <reified Api : Any> api(): ICTypedApi<Api> {
        return api(Api::class)
    }

    abstract fun <Api : Any, Response : Any> createRequest(
        apiClass: KClass<Api>,
        returnOnMainThread: Boolean = true,
        factory: Api.() -> Single<Response>
    ): Single<Response>

    /**
     * Uses reified type parameter as an API constraint
     */
    inline fun <reified Api : Any, Response : Any> createRequest(
        returnOnMainThread: Boolean = true,
        noinline factory: (Api) -> Single<Response>
    ): Single<Response> {
        // The plain (Api) lambda is passed where a receiver lambda is expected, which Kotlin
        // accepts since both have the same parameter shape. noinline is required because the
        // lambda is handed to a non-inline function.
        return createRequest(
            apiClass = Api::class,
            returnOnMainThread = returnOnMainThread,
            factory = factory
        )
    }

    /**
     * Same as createRequest, but for calls that return no value.
     */
    abstract fun <Api : Any> createRequestCompletable(
        apiClass: KClass<Api>,
        returnOnMainThread: Boolean = true,
        factory: Api.() -> Completable
    ): Completable

    /**
     * Uses reified type parameter as an API constraint
     */
    inline fun <reified Api : Any> createRequestCompletable(
        returnOnMainThread: Boolean = true,
        noinline factory: (Api) -> Completable
    ): Completable {
        return createRequestCompletable(Api::class, returnOnMainThread, factory)
    }

    /**
     * Whenever any response occurs within the apis.
     */
    abstract fun responseStream(): Observable<Any>

    /**
     * Whenever any error occurs from any response
     */
    abstract fun errorStream(): Observable<Throwable>
}
