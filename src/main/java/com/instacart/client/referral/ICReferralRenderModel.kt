/*
 * Holds the referral screen's content, its optional transient notification and two callbacks. As a
 * BackCallback, it sends the system back press to onUpSelected and always reports it as handled.
 */
package com.instacart.client.referral

import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICReferralRenderModel(
  val content: UCT<List<Any>>,
  val transientNotificationRenderModel: ICTransientNotificationRenderModel?,
  val onUpSelected: () -> Unit,
  val onResume: () -> Unit
) : BackCallback {

  override fun onBackPressed(): Boolean {
    onUpSelected()
    // this event is handled by the onUpSelected callback
    return true
  }
}
