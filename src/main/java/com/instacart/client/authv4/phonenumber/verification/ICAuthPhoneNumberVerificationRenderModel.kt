/*
 * Carries the screen title, content and callbacks for registering the SMS receiver and for back
 * presses.
 */
package com.instacart.client.authv4.phonenumber.verification

import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICAuthPhoneNumberVerificationRenderModel(
    val title: String,
    val contentEvent: UCT<List<Any>>,
    val registerSmsReceiver: () -> Unit,
    val unregisterSmsReceiver: () -> Unit,
    val onBackPressed: () -> Unit
) : BackCallback {
  /**
   * Invokes the callback and always returns false.
   */
  override fun onBackPressed(): Boolean {
    onBackPressed.invoke()
    return false
  }
}
