/*
 * Carries what the onboarding address screen draws: an optional title, list content wrapped in
 * UCT, the country selector and a dialog. It also sets the soft-input mode for the host window and
 * routes system back presses into the supplied callback.
 */
package com.instacart.client.authv4.onboarding.address

import android.view.WindowManager
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorRenderModel
import com.instacart.formula.ICHasSoftInputModeFlag
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAuthOnboardingAddressRenderModel(
    val title: String?,
    val contentEvent: UCT<List<Any>>,
    val countrySelectorRenderModel: ICAuthCountrySelectorRenderModel,
    val onBackPressed: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>,
) : ICHasDialog, ICHasSoftInputModeFlag, BackCallback {
    /**
     * Resize mode shrinks the window above the keyboard, so the input rows stay visible.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    /**
     * Always returns true, which reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        onBackPressed.invoke()
        return true
    }
}
