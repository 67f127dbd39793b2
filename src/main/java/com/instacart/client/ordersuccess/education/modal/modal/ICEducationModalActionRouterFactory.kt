/*
 * Builds an action router for the replacement education modal with one handler, for
 * "dismiss_modal", that may record an analytics event and then always posts an effect on the
 * shared relay to hide the modal.
 */
package com.instacart.client.ordersuccess.education.modal.modal

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.ordersuccess.ICOrderSuccessAnalyticsService
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.ICOrderSuccessRelay

class ICEducationModalActionRouterFactory(
    private val relay: ICOrderSuccessRelay,
    private val analyticsService: ICOrderSuccessAnalyticsService
) {
    fun createRouter(module: ICComputedModule<ICOrderSuccessReplacementHeader>): ICActionRouter {
        return ICActionRouter.Builder().apply {
            onTypeWithGenericData("dismiss_modal") {
                // Tracking runs only when the action data has a "click" tracking name, and a
                // missing "product_flow" parameter is sent as an empty string.
                it?.trackingEventNames?.get("click")?.let { trackingName ->
                    val params = module.data.replacementLearnMoreModal.data.modal.trackingParams
                    analyticsService.containerAnalyticsTracker.trackCustomEvent(module, params.getString("product_flow") ?: "", trackingName, params)
                }

                relay.post(ICOrderSuccessEffect.HideReplacementEducationModal)
            }
        }.build()
    }
}
