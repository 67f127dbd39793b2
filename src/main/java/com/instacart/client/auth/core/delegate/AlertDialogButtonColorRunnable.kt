/*
 * Recolors an alert dialog's buttons with the brand color from the Snacks style, and is posted to
 * run after the dialog has been shown.
 */
package com.instacart.client.auth.core.delegate

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.instacart.snacks.delegate.AlertDialogDelegate
import com.instacart.snacks.utils.SnacksUtils

internal class AlertDialogButtonColorRunnable(
    view: View,
    private val dialog: AlertDialog,
    private val context: Context
) : Runnable {

    override fun run() {
        val color = SnacksUtils.getStyle(context).brandColor
        // getButton gives null for a button type the dialog doesn't have, so those buttons are
        // skipped.
        AlertDialogDelegate.BUTTON_TYPES.forEach { button ->
            dialog.getButton(button)?.setTextColor(color)
        }
    }
}
