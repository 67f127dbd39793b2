/*
 * Holds the title, row content, keyboard-hide id, back handler and dialog for the screen, and
 * calls the back handler on each back press while returning false.
 */
package com.instacart.client.authv4.login.email

import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAuthLoginEmailRenderModel(
    val title: String,
    val content: UCT<List<Any>>,
    val hideKeyboardTransientId: Int,
    val onBackCallback: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : BackCallback, ICHasDialog {

    override fun onBackPressed(): Boolean {
        onBackCallback()
        return false
    }
}
