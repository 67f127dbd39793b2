package com.instacart.design.organisms.toasts

import android.view.View
import android.view.ViewGroup

import com.instacart.design.organisms.Toast

/**
 * Hands each toast straight to the ViewGroup returned by the supplied function at show time, with
 * no queue, and rejects bottom anchors by throwing.
 */
class DelegatingToastManager(val delegateRoot: () -> ViewGroup) : ToastManager {
    override fun setBottomAnchorView(view: View) {
        throw IllegalStateException("delegating root cannot have bottom anchor view")
    }

    override fun show(toast: Toast) {
        toast.show(delegateRoot())
    }
}
