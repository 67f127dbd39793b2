/*
 * Screen state: a title, list content wrapped in UCT, a dialog model and a back handler.
 */
package com.instacart.client.authv4.resetpassword

import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAuthResetPasswordRenderModel(
    val title: String,
    val content: UCT<List<Any>>,
    val onBackCallback: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>,
) : ICHasDialog, BackCallback {
  /**
   * Runs the supplied callback on every back press, then always reports false.
   */
  override fun onBackPressed(): Boolean {
    onBackCallback()
    return false
  }
}
