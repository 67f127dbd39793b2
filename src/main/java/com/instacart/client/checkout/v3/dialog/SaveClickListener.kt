/*
 * Save-button handler that calls onDismiss without cancel, which logs the save and stores the
 * spinner's selected option in checkout state.
 */
package com.instacart.client.checkout.v3.dialog

import android.content.DialogInterface
import android.widget.Spinner

class SaveClickListener(private val dialog: ICCheckoutUpdateAttributeDialogFactory.Dialog, private val spinner: Spinner) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialog.onDismiss(spinner, isCancel = false)
    }
}
