/*
 * Runs the retry action on the first click only; every later click logs the stored call trace
 * instead of retrying again.
 */
package com.instacart.client.ui.lce

import android.view.View
import com.instacart.client.logging.ICLog

internal class ICErrorViewRetryClickListener(
  val retryAction: () -> Unit,
  val callTrace: Throwable
) : View.OnClickListener {
  var retryActionPending = true

  override fun onClick(v: View) {
    when (retryActionPending) {
      true -> {
        retryActionPending = false
        retryAction.invoke()
      }
      false -> {
        ICLog.e(callTrace)
      }
    }
  }
}
