/*
 * Cancel handler, such as a back press, that dismisses through Dialog.onDismiss as a cancel, so it
 * is tracked just like the close button.
 */
package com.instacart.client.checkout.v3.dialog

import android.content.DialogInterface
import android.widget.Spinner

class CloseOnCancelListener(private val dialog: ICCheckoutUpdateAttributeDialogFactory.Dialog, private val spinner: Spinner) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        dialog.onDismiss(spinner, isCancel = true)
    }
}
