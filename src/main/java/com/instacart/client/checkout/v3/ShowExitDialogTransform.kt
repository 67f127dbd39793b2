/*
 * Returns the state with its dialog set to the given confirmation sheet render model. This
 * replaces any dialog already showing.
 */
package com.instacart.client.checkout.v3

import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.formula.dialog.ICDialogRenderModel

internal class ShowExitDialogTransform(
    private val exitDialog: ICDialogRenderModel<ConfirmationSheet>
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        return state.copy(
            dialogRenderModel = exitDialog
        )
    }
}
