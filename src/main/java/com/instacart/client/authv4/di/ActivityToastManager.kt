/*
 * Implements ICToastManager for the auth activity by turning each request into an action that the
 * store context sends to the ICAuthV4Activity.
 */
package com.instacart.client.authv4.di

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.organisms.Toast
import com.instacart.formula.android.ActivityStoreContext

class ActivityToastManager(
  private val context: ActivityStoreContext<ICAuthV4Activity>,
  private val toastRenderView: ICToastRenderView
): ICToastManager {
  override fun showSnackbar(message: String) {
    // Snackbar messages are shown as toasts
    showToast(message)
  }

  override fun showToast(toast: Toast) {
    // Design-system toasts go through the render view; showAndroidToast below uses the platform
    // Toast instead.
    context.send { ToastRenderAction(toastRenderView, toast)(it) }
  }

  override fun showAndroidToast(message: CharSequence) {
    context.send { AndroidToastAction(message)(it) }
  }
}
