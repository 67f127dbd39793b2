/*
 * Runs as a Runnable that sets the text colour of each dialog button listed in
 * AlertDialogDelegate.BUTTON_TYPES to the brand colour from the current Snacks style.
 */
package com.instacart.client.browse.orders

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.instacart.snacks.delegate.AlertDialogDelegate
import com.instacart.snacks.utils.SnacksUtils

internal class ICAddItemToOrderDialogButtonColorizer(
    view: View,
    private val dialog: AlertDialog,
    private val context: Context
) : Runnable {
    override fun run() {
        val brandColor = SnacksUtils.getStyle(context).brandColor
        for (buttonType in AlertDialogDelegate.BUTTON_TYPES) {
            // A button type the dialog lacks gives null and is skipped.
            val button: Button? = dialog.getButton(buttonType)
            button?.setTextColor(brandColor)
        }
    }
}
