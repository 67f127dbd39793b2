/*
 * Runs when the user confirms the exit sheet. It tracks the confirm selection with the confirm
 * action's tracking params, then passes that action to the generator, which forwards it to the
 * relay unless it is a plain modal dismissal.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutExitConfirmationModuleData

internal class ICCheckoutExitDialogConfirmAction(
    private val generator: ICCheckoutExitDialogRenderModelGenerator,
    private val data: ICCheckoutExitConfirmationModuleData
) : () -> Unit {

    override fun invoke() {
        val analyticsService = generator.analyticsService
        val action = data.confirmAction.action
        analyticsService.analyticsService
            .track(
                "checkout.exit_confirmation_confirm_selected",
                analyticsService.buildParams(action.data.trackingParams).all
            )
        generator.performAction(data.confirmAction.action)
    }
}
