/*
 * Sends a design-system toast to the main activity for display and reports whether it was shown.
 */
package com.instacart.client.toast

import android.app.Activity

import com.instacart.client.ICMainActivity
import com.instacart.client.toasts.ICToastDelegate
import com.instacart.design.organisms.Toast

class ICToastDelegateImpl : ICToastDelegate {
  override fun show(
      activity: Activity,
      toast: Toast
  ): Boolean {
    // The smart cast lets showToast be called, and its result is returned unchanged.
    return if (activity is ICMainActivity) {
      activity.showToast(toast)
    } else {
      // Only our main activity has the toaster implemented
      false
    }
  }
}
