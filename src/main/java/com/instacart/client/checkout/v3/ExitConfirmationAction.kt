package com.instacart.client.checkout.v3

internal class ExitConfirmationAction(
    private val formula: ICCheckoutV3Formula,
    private val state: ICCheckoutState,
    private val input: ICCheckoutV3Formula.Input
) : () -> Unit {

    // Shows the exit confirmation dialog when one is configured, otherwise closes checkout directly
    override fun invoke() {
        val generator = formula.exitDialogRenderModelGenerator
        val exitDialogRenderModel = generator.toRenderModel(state)
        // A null render model means no dialog applies, so checkout closes at once.
        if (exitDialogRenderModel == null) {
            input.onCloseCheckout?.invoke(false)
        } else {
            formula.relay.setState(
                ShowExitDialogTransform(
                    exitDialog = exitDialogRenderModel
                )
            )
        }
    }
}
