/*
 * Bundles what the personal info view renders: the form event, whether saving is allowed, an
 * optional save callback and a dialog.
 */
package com.instacart.client.account.personalinfo

import android.view.WindowManager
import com.instacart.formula.ICHasSoftInputModeFlag
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICPersonalInfoRenderModel(
    val event: UCT<ICPersonalInfoFormState>,
    val saveEnabled: Boolean,
    val onSaveInfo: (() -> Unit)?,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog, ICHasSoftInputModeFlag {
    /**
     * Not a constructor parameter, so every instance asks for resize mode.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
}
