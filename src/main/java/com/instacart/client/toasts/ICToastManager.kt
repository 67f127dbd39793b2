/*
 * Shows snackbars, Android toasts and design-system toasts; the text-only showToast wraps the text
 * in a Toast and forwards it.
 */
package com.instacart.client.toasts

import com.instacart.design.organisms.Toast

interface ICToastManager {
    fun showSnackbar(message: String)
    fun showAndroidToast(message: CharSequence)
    fun showToast(toast: Toast)

    fun showToast(message: CharSequence) {
        showToast(Toast(text = message))
    }
}
