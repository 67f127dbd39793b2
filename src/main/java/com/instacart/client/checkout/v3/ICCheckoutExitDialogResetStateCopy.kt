/*
 * Copies the checkout state with its dialog render model set to None and leaves every other field
 * unchanged.
 */
package com.instacart.client.checkout.v3

import com.instacart.formula.dialog.ICDialogRenderModel

internal object ICCheckoutExitDialogResetStateCopy : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(it: ICCheckoutState): ICCheckoutState {
        return it.copy(
            dialogRenderModel = ICDialogRenderModel.None
        )
    }
}
