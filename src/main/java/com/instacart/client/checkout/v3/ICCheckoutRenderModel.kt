/*
 * Gathers the checkout state, its display rows and the view's callbacks into one render model. It
 * also answers back presses and picks the single dialog the screen should show.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.analytics.ICViewEventListener
import com.instacart.client.paypal.ICPayPalResponse
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog

data class ICCheckoutRenderModel(
    val state: ICCheckoutState,
    val rows: List<Any>,
    val onAxViewFocused: () -> Unit,
    val onReloadSelected: () -> Unit,
    val onBindPosition: (position: Int) -> Unit,
    val onView: () -> Unit,
    val onUpSelected: () -> Unit,
    val onBackPressed: () -> Unit,
    val onPaypalClosed: (ICPayPalResponse) -> Unit,
    val onResume: (Boolean) -> Unit,
    val viewEventListener: ICViewEventListener?
) : BackCallback, ICHasDialog {

    /**
     * Dialogs are tried in order: the state's own dialog, then the quality guarantee dialog, then
     * the first ICHasDialog entry in state.rows (not the rows field) whose dialog is non-null. If
     * none is found, the result is None.
     */
    override val dialogRenderModel: ICDialogRenderModel<*> =
        state.dialogRenderModel
            .or(state.qualityGuaranteeDialog)
            .or(state.rows.filterIsInstance<ICHasDialog>().firstOrNull { it.dialogRenderModel.orNull() != null }?.dialogRenderModel ?: ICDialogRenderModel.None)

    /**
     * The onBackPressed call inside resolves to the lambda property, not this method, so there is
     * no recursion. The press is always reported as handled.
     */
    override fun onBackPressed(): Boolean {
        onBackPressed.invoke()
        return true
    }
}
