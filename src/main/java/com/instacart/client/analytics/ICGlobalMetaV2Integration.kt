package com.instacart.client.analytics

import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.meta.ICMetaPropertiesRelay
import com.instacart.client.api.meta.ICV3MetaResponse
import com.instacart.client.core.lifecycle.WithLifecycle
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

class ICGlobalMetaV2Integration(val apiServer: ICInstacartApiServer,
                                val analyticsService: ICAnalyticsInterface,
                                val metaPropertiesRelay: ICMetaPropertiesRelay
) : WithLifecycle {
    /**
     * Same flow as the v3 integration, but over network requests; requests lacking a response are
     * skipped, and only responses that carry a v3 meta block are read.
     */
    override fun start(): Disposable {
        return apiServer.requestStream()
            .flatMap(ICGlobalMetaV2IntegrationStartMapNotNull(), false, Int.MAX_VALUE)
            .subscribe({ response ->
                val meta = (response as? ICV3MetaResponse)?.meta
                meta?.analyticsActions?.let { analyticsService.track(it) }
                val metaProperties = meta?.properties
                // Null or empty properties are not forwarded to the relay.
                if (!metaProperties.isNullOrEmpty()) {
                    metaPropertiesRelay.accept(metaProperties)
                }
            }, Functions.ON_ERROR_MISSING)
    }
}
