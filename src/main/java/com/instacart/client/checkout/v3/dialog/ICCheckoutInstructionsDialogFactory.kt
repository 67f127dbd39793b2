package com.instacart.client.checkout.v3.dialog

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.instacart.client.checkout.v3.ICCheckoutDialog
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.starmarket.R

/**
 * Edits the special instructions of one checkout item, prefilled with its current instructions.
 * Saving posts the new text for that item to the checkout relay; cancelling changes nothing.
 */
class ICCheckoutInstructionsDialogFactory {

    fun show(activity: Activity, dialog: ICCheckoutDialog.ItemInstructionsDialog) {
        val input = EditText(activity).apply {
            setHint(R.string.ic__checkout_text_instructionshint)
            setText(dialog.data.instructions)
            setSelection(text.length)
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.ic__cart_text_instructions)
            .setView(input)
            .setPositiveButton(R.string.ic__core_save) { _, _ ->
                dialog.relay.postIntent(
                    ICCheckoutIntent.ItemInstructionsUpdate(dialog.data.item, input.text.toString())
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
