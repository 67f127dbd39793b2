/*
 * Handles the exit sheet's close callback: a tap outside is only tracked, while cancelling tracks
 * the selection with the cancel action's tracking params and then performs that action through the
 * generator.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutExitConfirmationModuleData

internal class ICCheckoutExitDialogDismissHandler(
    private val generator: ICCheckoutExitDialogRenderModelGenerator,
    private val data: ICCheckoutExitConfirmationModuleData
) : (Boolean) -> Unit {

    override fun invoke(dismiss: Boolean) {
        val analyticsService = generator.analyticsService
        // A true flag is tracked as a tap outside and runs no action, while false is treated as
        // the cancel choice.
        if (dismiss) {
            analyticsService.analyticsService
                .track("checkout.exit_confirmation_tapped_outside", analyticsService.buildParams().all)

        } else {
            val action = data.cancelAction.action
            analyticsService.analyticsService
                .track(
                    "checkout.exit_confirmation_cancelled_selected",
                    analyticsService.buildParams(action.data.trackingParams).all
                )
            generator.performAction(data.cancelAction.action)
        }
    }
}
