/*
 * Close-button handler that calls Dialog.onDismiss as a cancel, which only logs the close event
 * and leaves checkout state unchanged.
 */
package com.instacart.client.checkout.v3.dialog

import android.content.DialogInterface
import android.widget.Spinner

class CloseClickListener(private val dialog: ICCheckoutUpdateAttributeDialogFactory.Dialog, private val spinner: Spinner) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialog.onDismiss(spinner, isCancel = true)
    }
}
