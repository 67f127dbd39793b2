/*
 * Holds the signup email screen's title, content state, keyboard-hide request and dialog model.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAuthSignupEmailRenderModel(
    val title: String,
    val content: UCT<List<Any>>,
    val hideKeyboard: Boolean,
    val onBackCallback: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog, BackCallback {

  /**
   * Each back press runs the callback, then always returns false.
   */
  override fun onBackPressed(): Boolean {
    onBackCallback()
    return false
  }
}
