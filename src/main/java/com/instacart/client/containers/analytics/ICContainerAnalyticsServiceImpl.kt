package com.instacart.client.containers.analytics

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule

/**
 * Sends container and module events to the v3 tracker. An event is sent only when the bundle
 * names it (its event names map the event key, e.g. "view", to the event name); the params are
 * the bundle's params with the extras on top.
 */
class ICContainerAnalyticsServiceImpl(
    private val tracker: ICV3AnalyticsTracker
) : ICContainerAnalyticsService {

    override fun trackCustomEvent(module: ICComputedModule<*>, event: String, eventName: Map<String, Any>) {
        trackEvent(module.analytics, event, eventName)
    }

    override fun trackCustomEvent(module: ICComputedModule<*>, toolbarEventName: String, toolbarEvent: String, trackingParams: ICTrackingParams) {
        val bundle = module.analytics.merge(trackingParams)
        val name = bundle.eventNames[toolbarEvent] ?: toolbarEventName
        tracker.trackV3Event(ICV3AnalyticsEvent(bundle.productFlow, name, bundle.params.params))
    }

    override fun trackViewModule(module: ICComputedModule<*>, extras: Map<String, Any>) {
        trackEvent(module.analytics, ICAnalyticsInterface.EVENT_NAME_VIEW, extras)
    }

    override fun trackClickAction(module: ICComputedModule<*>, item: ICTrackable, extras: Map<String, Any>) {
        trackEvent(module.analytics.merge(item, overrideEventNames = true), ICAnalyticsInterface.EVENT_NAME_CLICK, extras)
    }

    override fun trackClickAction(module: ICComputedModule<*>, action: ICAction, extras: Map<String, Any>) {
        trackClickAction(module, action.data as ICTrackable, extras)
    }

    override fun trackClickActionWithStrategy(module: ICComputedModule<*>, action: ICAction, strategy: ICModuleActionAnalyticsStrategy) {
        when (strategy) {
            is ICModuleActionAnalyticsStrategy.Default -> trackClickAction(module, action, strategy.extraParams)
            is ICModuleActionAnalyticsStrategy.Runtime -> strategy.track(module, action)
            ICModuleActionAnalyticsStrategy.Ignore -> Unit
        }
    }

    override fun trackContainerEvent(bundle: ICAnalyticsBundle, type: ICContainerAnalyticsEventType, extras: Map<String, Any>) {
        trackEvent(bundle, type.eventKey, extras)
    }

    override fun trackEvent(bundle: ICAnalyticsBundle, eventKey: String, extras: Map<String, Any>) {
        val name = bundle.eventNames[eventKey] ?: return
        val params = if (extras.isEmpty()) bundle.params else bundle.params.merge(ICTrackingParams.create(extras))
        tracker.trackV3Event(ICV3AnalyticsEvent(bundle.productFlow, name, params.params))
    }

    override fun trackFlowStepView(container: ICComputedContainer<*>, step: String, extras: Map<String, Any>) {
        trackEvent(container.analytics, ICContainerAnalyticsEventType.STEP_VIEW.eventKey, extras + (STEP_PARAM to step))
    }

    companion object {
        const val STEP_PARAM = "flow_step"
    }
}
