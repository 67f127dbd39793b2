/*
 * Abstract request sender: sends a body map to a path with a named encoding, either only
 * completing or mapping the response to responseClass.
 */
package com.instacart.client.core

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

abstract class ICSendRequestUseCase {
    abstract fun requestCompletable(path: String, body: Map<String, Any?>, encoding: String): Completable
    abstract fun <T : Any> requestSingle(path: String, body: Map<String, Any?>, encoding: String, responseClass: Class<T>): Single<T>
}
