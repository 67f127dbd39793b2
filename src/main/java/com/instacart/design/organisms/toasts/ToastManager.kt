package com.instacart.design.organisms.toasts

import android.view.View

import com.instacart.design.organisms.Toast

/**
 * Shows toasts and sets a view that toasts should sit above.
 */
interface ToastManager {
    fun setBottomAnchorView(view: View)

    fun show(toast: Toast)
}
