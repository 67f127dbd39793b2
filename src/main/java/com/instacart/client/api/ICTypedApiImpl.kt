/*
 * Binds one Api class to an ICApiServer, so that callers build requests through ICTypedApi without
 * passing the class each time. Both methods forward their arguments, together with apiClass,
 * unchanged to the matching server method.
 */
package com.instacart.client.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

/**
 * apiClass is fixed at construction, so each instance serves exactly one Api type.
 */
class ICTypedApiImpl<Api : Any>(
    private val apiClass: KClass<Api>,
    private val server: ICApiServer
) : ICTypedApi<Api> {

    override fun <Response : Any> createRequest(
        returnOnMainThread: Boolean,
        factory: Api.() -> Single<Response>
    ): Single<Response> {
        return server.createRequest(
            apiClass = apiClass,
            returnOnMainThread = returnOnMainThread,
            factory = factory
        )
    }

    override fun createRequestCompletable(
        returnOnMainThread: Boolean,
        factory: Api.() -> Completable
    ): Completable {
        return server.createRequestCompletable(
            apiClass = apiClass,
            returnOnMainThread = returnOnMainThread,
            factory = factory
        )
    }
}
