/*
 * Render model for the signup-password screen, carrying a title, list content, a dialog model and
 * a back action.
 */
package com.instacart.client.authv4.signup.password

import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAuthSignupPasswordRenderModel(
    val title: String,
    val content: UCT<List<Any>>,
    val onBackPressed: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>,
) : ICHasDialog, BackCallback {
    /**
     * Runs the supplied back action and then returns false, so the press is not reported as
     * consumed.
     */
    override fun onBackPressed(): Boolean {
        onBackPressed.invoke()
        return false
    }
}
