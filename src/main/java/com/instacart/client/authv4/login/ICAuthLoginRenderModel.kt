/*
 * Carries what the login screen draws, such as title, optional tabs, content state and dialog,
 * plus a back-press hook.
 */
package com.instacart.client.authv4.login

import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAuthLoginRenderModel(
    val title: String,
    val tabsRenderModel: ICAuthLoginTabsRenderModel?,
    val contentEvent: UCT<List<Any>>,
    override val dialogRenderModel: ICDialogRenderModel<*>,
    val hideKeyboardTransientId: Int,
    val onBackCallback: () -> Unit
) : ICHasDialog, BackCallback {
    override fun onBackPressed(): Boolean {
        onBackCallback()
        // Returns false after running the callback, so this model does not consume the press.
        return false
    }
}
