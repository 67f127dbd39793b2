/*
 * Builds the checkout exit confirmation sheet from the exit confirmation module in the checkout
 * state and wires its callbacks to small action objects that share this generator. Those objects
 * use the generator's analytics service for tracking and call performAction, which posts any
 * non-dismiss action to the relay as a general action intent. When the user dismisses the dialog,
 * the relay resets the dialog state.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.modules.ICCheckoutExitConfirmationModuleData
import com.instacart.design.atoms.ValueText
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.formula.dialog.ICDialogRenderModel

class ICCheckoutExitDialogRenderModelGenerator(
    val relay: ICCheckoutV3Relay,
    val analyticsService: ICCheckoutAnalyticsService
) {
    /**
     * The exit confirmation sheet of the state's container, or null when the container has no exit
     * confirmation module.
     */
    fun toRenderModel(state: ICCheckoutState): ICDialogRenderModel<ConfirmationSheet>? {
        // Only the first module whose data is exit confirmation data is used, and any later ones
        // are ignored.
        val data = state.container?.rawContainer?.modules
            ?.firstNotNullOfOrNull { it.data as? ICCheckoutExitConfirmationModuleData } ?: return null
        return ICDialogRenderModel.Shown(
            state = ConfirmationSheet(
                title = null,
                description = Label(ValueText(data.description)),
                closeLabel = Label(ValueText(data.cancelAction.label)),
                closeAction = ICCheckoutExitDialogDismissHandler(this, data),
                confirmLabel = Label(ValueText(data.confirmAction.label)),
                confirmButtonStyle = null,
                confirmAction = ICCheckoutExitDialogConfirmAction(this, data)
            ),
            onDialogShown = ICCheckoutExitDialogDisplayedAction(this),
            onDialogDismissedByUser = ICCheckoutExitDialogResetStateAction(this)
        )
    }

    // A plain modal dismissal needs no further handling; every other action goes on to the relay.
    internal fun performAction(action: ICAction) {
        if (action.type != "dismiss_modal") {
            relay.postIntent(ICCheckoutIntent.PerformGeneralAction(action))
        }
    }
}
