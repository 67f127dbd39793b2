/*
 * Chooses how container analytics are tracked: default with fixed extra params, caller-supplied
 * callbacks, no tracking, or params produced by a generator.
 */
package com.instacart.client.containers

import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType

sealed class ICContainerAnalyticsStrategy {
    data class Default(
        val extraParams: Map<String, Any> = emptyMap()
    ) : ICContainerAnalyticsStrategy()

    data class Custom(
        val trackContainerEvent: (container: ICComputedContainer<*>, ICContainerAnalyticsEventType) -> Unit,
        val trackViewModuleEvent: (module: ICComputedModule<*>) -> Unit,
        val trackFlowStepView: (container: ICComputedContainer<*>, flowItemId: String) -> Unit
    ) : ICContainerAnalyticsStrategy()

    object Ignore : ICContainerAnalyticsStrategy()

    /**
     * Constructible only within the same Kotlin module; params come from a function rather than a
     * fixed map.
     */
    data class Runtime internal constructor(val extraParamsGenerator: () -> Map<String, Any>) : ICContainerAnalyticsStrategy()
}
