/*
 * Carries the state of the SMS confirmation screen: the form content, the save callbacks, whether
 * the international phone input is valid, any error text, the selected country and a dialog model.
 */
package com.instacart.client.account.notifications.enableconfirmation

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.instacart.client.api.country.ICCountry
import com.instacart.formula.ICHasSoftInputModeFlag
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAccountEnableSmsConfirmationRenderModel(
    val content: UCT<ICAccountEnableSmsInfoForm>,
    val onSaveInfo: (Map<String, String>) -> Unit,
    val onSaveIntlPhone: () -> Unit,
    val internationalInputValid: Boolean,
    val errorMessage: String?,
    val currentCountry: ICCountry?,
    override val dialogRenderModel: ICDialogRenderModel<*>,
) : ICHasDialog, ICHasSoftInputModeFlag {
    /**
     * This value is the same for every instance, so the window is always resized around the soft
     * keyboard on this screen.
     */
    override val softInputMode: Int = SOFT_INPUT_ADJUST_RESIZE
}
