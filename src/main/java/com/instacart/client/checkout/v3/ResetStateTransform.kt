/*
 * Sets dialogRenderModel to None so that no dialog is shown. All other state is kept.
 */
package com.instacart.client.checkout.v3

import com.instacart.formula.dialog.ICDialogRenderModel

internal object ResetStateTransform : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState) = state.copy(
        dialogRenderModel = ICDialogRenderModel.None
    )
}
