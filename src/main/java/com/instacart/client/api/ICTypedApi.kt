package com.instacart.client.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The factory receives the Api instance and returns the call to run. By default, results are
 * delivered on the main thread.
 */
interface ICTypedApi<Api> {

    /**
     * @param returnOnMainThread whether the response is delivered on the main thread
     */
    fun <Response : Any> createRequest(
        returnOnMainThread: Boolean = true,
        factory: Api.() -> Single<Response>
    ): Single<Response>

    /**
     * @param returnOnMainThread whether the completion is delivered on the main thread
     */
    fun createRequestCompletable(
        returnOnMainThread: Boolean = true,
        factory: Api.() -> Completable
    ): Completable
}
