/*
 * Sends a request to a path-based dynamic API on the given server, choosing the verb from a string
 * and dropping null parameters first. The completable variant ignores any body; the single variant
 * receives the body as a string and parses it with Jackson into the requested class.
 */
package com.instacart.client.core

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.ICApiServer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ICSendRequestUseCaseImpl(private val server: ICApiServer, private val mapper: ObjectMapper) : ICSendRequestUseCase() {

    override fun requestCompletable(
        path: String,
        params: Map<String, Any?>,
        method: String

    ): Completable {
        return server.createRequestCompletable(ICDynamicNetworkApi::class) {
            // The verb is upper-cased, so "get" and "Get" also match; any other verb yields an
            // error completable instead of throwing.
            when (method.uppercase()) {
                "GET" -> return@createRequestCompletable this.getCompletable(path, params.filterNullValues())
                "PUT" -> return@createRequestCompletable this.putCompletable(path, params.filterNullValues())
                "POST" -> return@createRequestCompletable this.postCompletable(path, params.filterNullValues())
                "PATCH" -> return@createRequestCompletable this.patchCompletable(path, params.filterNullValues())
                else -> return@createRequestCompletable Completable.error(IllegalStateException("Unknown request type: $method."))
            }
        }
    }

    override fun <T : Any> requestSingle(
        path: String,
        params: Map<String, Any?>,
        method: String,
        clazz: Class<T>

    ): Single<T> {
        return server.createRequest(ICDynamicNetworkApi::class) {
            val response: Single<String> = when (method.uppercase()) {
                "GET" -> this.get(path, params.filterNullValues())
                "PUT" -> this.put(path, params.filterNullValues())
                "POST" -> this.post(path, params.filterNullValues())
                "PATCH" -> this.patch(path, params.filterNullValues())
                else -> Single.error(IllegalStateException("Unknown request type: $method."))
            }
            // A readValue failure thrown inside map reaches subscribers as an error of the
            // returned Single.
            response.map { mapper.readValue(it, clazz) }
        }
    }
}
