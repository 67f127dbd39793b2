/*
 * Keeps toasts in a Compose state list. Each show appends a toast to the end, so readers of the
 * queue recompose, and bottom anchor views are ignored.
 */
package com.instacart.client.compose

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.instacart.design.organisms.Toast
import com.instacart.design.organisms.toasts.ToastManager

class ToastQueue : ToastManager {

    var queue: List<Toast> by mutableStateOf(emptyList())

    override fun show(toast: Toast) {
        queue = queue + toast
    }

    override fun setBottomAnchorView(view: View) {}
}
