/*
 * Shows rate flow toasts by handing each request to the activity through the store context: design
 * toasts go to the render view, system toasts are short Android toasts, and snackbars become
 * toasts.
 */
package com.instacart.client.receipt.rate

import android.widget.Toast as AndroidToast
import com.instacart.client.toasts.ICToastManager
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.design.organisms.Toast
import com.instacart.formula.android.ActivityStoreContext

internal class ICRateToastManager(
    private val context: ActivityStoreContext<ICRateActivity>,
    private val toastRenderView: ICToastRenderView
) : ICToastManager {
    /**
     * Forwards to the showToast overload that accepts the plain message.
     */
    override fun showSnackbar(message: String) = showToast(message)

    override fun showAndroidToast(message: CharSequence) {
        // A short system toast.
        context.send { activity -> AndroidToast.makeText(activity, message, AndroidToast.LENGTH_SHORT).show() }
    }

    override fun showToast(toast: Toast) {
        context.send { activity -> toastRenderView.render(activity, toast) }
    }
}
