/*
 * Tracks that the exit confirmation sheet was shown, using only the generator's base params with
 * no action-specific tracking params.
 */
package com.instacart.client.checkout.v3

internal class ICCheckoutExitDialogDisplayedAction(private val generator: ICCheckoutExitDialogRenderModelGenerator) : () -> Unit {
    override fun invoke() {
        trackDisplayed()
    }

    private fun trackDisplayed() {
        val analyticsService = generator.analyticsService
        val all = analyticsService.buildParams().all
        analyticsService.analyticsService.track("checkout.exit_confirmation_displayed", all)
    }
}
