/*
 * Carries what the change-password screen draws, its dialog, and the callbacks that send validity
 * changes, save and reset requests, and errors back.
 */
package com.instacart.client.account.password

import android.view.WindowManager
import com.instacart.formula.ICHasSoftInputModeFlag
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICChangePasswordRenderModel(
    val lce: UCT<ICChangePasswordFormState>,
    val isSaveButtonEnabled: Boolean,
    val isOldPasswordEnabled: Boolean,
    val onPasswordValidityChanged: (Boolean) -> Unit,
    val onSavePassword: (ICSavePasswordData) -> Unit,
    val onResetPassword: () -> Unit,
    val onError: (String) -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog, ICHasSoftInputModeFlag {

    /**
     * Asks the window to resize, not pan, when the soft keyboard opens.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
}
