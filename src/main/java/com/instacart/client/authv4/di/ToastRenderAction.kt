/*
 * Renders a design-system Toast on the activity by passing both to the ICToastRenderView, unlike
 * AndroidToastAction, which uses the platform Toast.
 */
package com.instacart.client.authv4.di

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.organisms.Toast

internal class ToastRenderAction(
  private val toastRenderView: ICToastRenderView,
  private val toast: Toast
): (ICAuthV4Activity) -> Unit {
  override fun invoke(activity: ICAuthV4Activity) {
    toastRenderView.render(activity, toast)
  }
}
