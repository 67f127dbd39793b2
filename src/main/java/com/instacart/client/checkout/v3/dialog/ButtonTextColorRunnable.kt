/*
 * Sets the text of each alert-dialog button type listed by AlertDialogDelegate to the brand color
 * from the Snacks style for the given context.
 */
package com.instacart.client.checkout.v3.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.instacart.snacks.delegate.AlertDialogDelegate
import com.instacart.snacks.utils.SnacksUtils

class ButtonTextColorRunnable(
    view: View,
    private val alertDialog: AlertDialog,
    private val context: Context
) : Runnable {
    override fun run() {
        val brandColor = SnacksUtils.getStyle(context).brandColor
        AlertDialogDelegate.BUTTON_TYPES.forEach { type ->
            val button: Button? = alertDialog.getButton(type)
            // getButton gives null for a button the dialog lacks or has not built yet, and that
            // button is skipped.
            button?.setTextColor(brandColor)
        }
    }
}
