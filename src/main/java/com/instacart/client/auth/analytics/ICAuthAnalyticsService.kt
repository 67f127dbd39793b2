package com.instacart.client.auth.analytics

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.dynamicdata.FormTrackingParamsActionData
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy
import com.instacart.client.primitive.ICDynamicDataStore

/**
 * The auth flow's analytics: form and drawer events of a module, sent with the module's tracking
 * data, the dynamic data store's tracking params and the form's own params, in that order.
 */
class ICAuthAnalyticsService(
    val containerAnalyticsService: ICContainerAnalyticsService,
    val analyticsInterface: ICAnalyticsInterface,
    val loggedOutAnalyticsService: ICLoggedOutAnalyticsService
) {
    fun trackFormSubmit(dynamicDataStore: ICDynamicDataStore, module: ICComputedModule<*>, dynamicDataSendRequest: FormTrackingParamsActionData) {
        trackFormEvent(dynamicDataStore, module, dynamicDataSendRequest, "form_submit")
    }

    fun trackFormSuccess(dynamicDataStore: ICDynamicDataStore, module: ICComputedModule<*>, data: FormTrackingParamsActionData) {
        trackFormEvent(dynamicDataStore, module, data, "form_success")
    }

    fun trackFormErrorServer(dynamicDataStore: ICDynamicDataStore, module: ICComputedModule<*>, data: FormTrackingParamsActionData) {
        trackFormEvent(dynamicDataStore, module, data, "form_error_server")
    }

    fun trackFormErrorClient(dynamicDataStore: ICDynamicDataStore, module: ICComputedModule<*>, data: FormTrackingParamsActionData) {
        trackFormEvent(dynamicDataStore, module, data, "form_error_client")
    }

    /**
     * [event] is the drawer's event key, such as "show", "expand" or "dismiss".
     */
    fun trackDrawerEvent(dynamicDataStore: ICDynamicDataStore, module: ICComputedModule<*>, event: String) {
        containerAnalyticsService.trackEvent(
            bundle = ICAnalyticsBundle(
                module.analytics.productFlow,
                module.analytics.params.merge(dynamicDataStore.trackingParams),
                module.analytics.eventNames
            ),
            eventKey = event
        )
    }

    fun trackClickAction(action: ICAction, module: ICComputedModule<*>, strategy: ICModuleActionAnalyticsStrategy) {
        containerAnalyticsService.trackClickActionWithStrategy(module, action, strategy)
    }

    private fun trackFormEvent(dynamicDataStore: ICDynamicDataStore, module: ICComputedModule<*>, data: FormTrackingParamsActionData, eventKey: String) {
        containerAnalyticsService.trackEvent(
            bundle = ICAnalyticsBundle(
                module.analytics.productFlow,
                module.analytics.params.merge(dynamicDataStore.trackingParams, data.formTrackingParams),
                module.analytics.eventNames + data.trackingEventNames
            ),
            eventKey = eventKey
        )
    }
}
