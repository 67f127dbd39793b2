/*
 * Ignores its Boolean argument and clears the error dialog by passing ICDialogRenderModel.None to
 * events.
 */
package com.instacart.client.auth

import com.instacart.formula.dialog.ICDialogRenderModel

internal class ICAuthFormulaCreateRenderLoopErrorDialogReset(
    private val events: ICAuthStateEvents
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        events.onErrorDialogChanged(ICDialogRenderModel.None)
    }
}
