/*
 * Watches every response the API server emits and reads the meta block of v3 meta responses.
 * Retrofit responses are first unwrapped and null bodies dropped. Analytics actions in that block
 * go to the analytics service, and meta properties go to the relay.
 */
package com.instacart.client.analytics

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.meta.ICMetaPropertiesRelay
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.client.core.lifecycle.WithLifecycle
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

class ICGlobalMetaIntegration(
    val apiServer: ICApiServer,
    val analyticsService: ICAnalyticsInterface,
    val metaPropertiesRelay: ICMetaPropertiesRelay
) : WithLifecycle {

    override fun start(): Disposable {
        // An error on the stream goes to RxJava's global error handler through ON_ERROR_MISSING,
        // which ends this subscription.
        return apiServer
            .responseStream()
            .flatMap(ICGlobalMetaIntegrationStartMapNotNull(), false, Int.MAX_VALUE)
            .ofType(ICV3MetaResponse::class.java)
            .subscribe({
                it.meta?.analyticsActions?.let { analyticsService.track(it) }
                val metaProperties = it.meta?.properties
                // A null or empty property map is not forwarded, so the relay only receives maps
                // with at least one entry.
                if (!metaProperties.isNullOrEmpty()) {
                    metaPropertiesRelay.accept(metaProperties)
                }
            }, Functions.ON_ERROR_MISSING)
    }
}
