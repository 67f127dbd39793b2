/*
 * When run, sets the text of every button type listed by AlertDialogDelegate to the brand color of
 * the context's Snacks style.
 */
package com.instacart.client.checkout.v3.alcohol

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.instacart.snacks.delegate.AlertDialogDelegate
import com.instacart.snacks.utils.SnacksUtils

internal class ApplyBrandColorRunnable(
    view: View,
    private val dialog: AlertDialog,
    private val context: Context
) : Runnable {
    override fun run() {
        val buttonColor = SnacksUtils.getStyle(context).brandColor
        // Button types the dialog does not have come back null and are skipped.
        AlertDialogDelegate.BUTTON_TYPES.forEach { type ->
            dialog.getButton(type)?.setTextColor(buttonColor)
        }
    }
}
