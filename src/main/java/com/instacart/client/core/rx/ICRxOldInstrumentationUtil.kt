/*
 * Decorates an Observable with retry backoff and cache tagging. Errors pass through ILRxBackoff
 * with the shared Retrofit strategy, and each emitted item is marked as network-sourced.
 */
package com.instacart.client.core.rx

import com.instacart.client.core.cache.ICCacheSource
import com.instacart.client.persistence.ICCachable
import com.instacart.library.network.ILDataResponse
import com.instacart.library.network.rx.ILRxBackoff
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

object ICRxOldInstrumentationUtil {

    @JvmStatic
    fun <T : Any> oldInstrumentation(
        observable: Observable<T>
    ): Observable<T> {
        // doOnNext sits downstream of the backoff, so every value that gets through is tagged,
        // including values from retried attempts.
        return observable
            .compose(ILRxBackoff.backoff(ICRxBackoffUtil.RETRY_STRATEGY))
            .doOnNext { event ->
                // Cacheable: source of origin is network
                if (event is ICCachable) {
                    event.setCacheSource(ICCacheSource.NETWORK)
                }
                // Both checks run independently, so an item that is itself ICCachable and also an
                // ILDataResponse with ICCachable data gets both the item and its data tagged.
                if (event is ILDataResponse<*, *> && event.data is ICCachable) {
                    (event.data as ICCachable).setCacheSource(ICCacheSource.NETWORK)
                }
            }
    }
}
