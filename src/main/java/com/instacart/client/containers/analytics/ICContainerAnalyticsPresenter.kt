package com.instacart.client.containers.analytics

import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerAnalyticsStrategy

/**
 * Applies a container's analytics strategy to its container-level events (view, close, flow step
 * view) before they reach [service].
 */
class ICContainerAnalyticsPresenter(val service: ICContainerAnalyticsService) {

    fun trackContainerEvent(
        container: ICComputedContainer<*>,
        strategy: ICContainerAnalyticsStrategy,
        type: ICContainerAnalyticsEventType
    ) {
        when (strategy) {
            is ICContainerAnalyticsStrategy.Default -> service.trackContainerEvent(container.analytics, type, strategy.extraParams)
            is ICContainerAnalyticsStrategy.Runtime -> service.trackContainerEvent(container.analytics, type, strategy.extraParamsGenerator())
            is ICContainerAnalyticsStrategy.Custom -> strategy.trackContainerEvent(container, type)
            ICContainerAnalyticsStrategy.Ignore -> Unit
        }
    }

    /**
     * A blank step is no step: nothing is tracked.
     */
    fun handleFlowStepView(
        container: ICComputedContainer<*>,
        step: String,
        strategy: ICContainerAnalyticsStrategy
    ) {
        if (step.isBlank()) return
        when (strategy) {
            is ICContainerAnalyticsStrategy.Default -> service.trackFlowStepView(container, step, strategy.extraParams)
            is ICContainerAnalyticsStrategy.Runtime -> service.trackFlowStepView(container, step, strategy.extraParamsGenerator())
            is ICContainerAnalyticsStrategy.Custom -> strategy.trackFlowStepView(container, step)
            ICContainerAnalyticsStrategy.Ignore -> Unit
        }
    }
}
