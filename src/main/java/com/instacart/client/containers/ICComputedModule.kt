/*
 * Ties a module and its typed data to its parent container's cache key and analytics.
 */
package com.instacart.client.containers

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.analytics.ICAnalyticsBundle

import kotlin.LazyThreadSafetyMode

data class ICComputedModule<T : ICModule.Data>(
    val parent: ICComputedContainer<*>,
    val module: ICModule,
    val data: T
) {
    val id = module.id

    val cacheKey = parent.cacheKey

    /**
     * Built lazily without locking on first read; data is merged last and may override event
     * names.
     */
    val analytics: ICAnalyticsBundle by lazy(LazyThreadSafetyMode.NONE) {
        parent.analytics
            .merge(module)
            .merge(data, overrideEventNames = true)
    }
}
