/*
 * Holds everything the address management screen draws: the current step, the title, the content
 * event, an optional footer and a dialog.
 */
package com.instacart.client.address.management

import android.view.WindowManager
import com.instacart.client.address.details.ICAddressDetailsRenderModel
import com.instacart.formula.ICHasSoftInputModeFlag
import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAddressManagementRenderModel(
    val type: Type,
    val title: String?,
    val contentEvent: UCT<List<Any>>,
    val footerButton: ICAddressDetailsRenderModel.Footer?,
    val isBackEnabled: Boolean,
    val onBackPressed: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>,
) : ICHasDialog, ICHasSoftInputModeFlag, BackCallback {

    /**
     * The resize mode shrinks the window when the keyboard opens, keeping the content above it.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    /**
     * This always returns true, so the press counts as handled even when back is disabled and the
     * callback is skipped.
     */
    override fun onBackPressed(): Boolean {
        if (isBackEnabled) {
            onBackPressed.invoke()
        }
        return true
    }

    enum class Type {
        Root,
        Autocomplete,
        Details
    }
}
