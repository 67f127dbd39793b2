/*
 * Contract for recording analytics on modules and containers. The module methods are keyed by a
 * computed module, and the container methods by an analytics bundle or a computed container.
 */
package com.instacart.client.containers.analytics

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule

interface ICContainerAnalyticsService {
    /**
     * Records a named custom event for a module, with extra values that default to empty.
     */
    fun trackCustomEvent(module: ICComputedModule<*>, event: String, eventName: Map<String, Any> = emptyMap())

    fun trackCustomEvent(module: ICComputedModule<*>, toolbarEventName: String, toolbarEvent: String, trackingParams: ICTrackingParams)

    fun trackViewModule(module: ICComputedModule<*>, extras: Map<String, Any> = emptyMap())

    /**
     * The overloads differ in what was clicked: a trackable item or an action.
     */
    fun trackClickAction(module: ICComputedModule<*>, item: ICTrackable, extras: Map<String, Any> = emptyMap())

    fun trackClickAction(module: ICComputedModule<*>, action: ICAction, extras: Map<String, Any> = emptyMap())

    /**
     * The strategy argument passes how the click should be tracked to the implementation.
     */
    fun trackClickActionWithStrategy(module: ICComputedModule<*>, action: ICAction, strategy: ICModuleActionAnalyticsStrategy)

    /**
     * Tracks under one of the fixed event kinds, while trackEvent takes any event key string.
     */
    fun trackContainerEvent(bundle: ICAnalyticsBundle, type: ICContainerAnalyticsEventType, extras: Map<String, Any> = emptyMap())

    fun trackEvent(bundle: ICAnalyticsBundle, eventKey: String, extras: Map<String, Any> = emptyMap())

    /**
     * Unlike the other methods, extras has no default here and must always be passed.
     */
    fun trackFlowStepView(container: ICComputedContainer<*>, step: String, extras: Map<String, Any>)
}
