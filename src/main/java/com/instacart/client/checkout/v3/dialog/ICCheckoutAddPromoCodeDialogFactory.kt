package com.instacart.client.checkout.v3.dialog

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.instacart.client.checkout.v3.ICCheckoutDialog
import com.instacart.client.starmarket.R

/**
 * Shows a text field for a promo code; the code is handed to the dialog's callback only when the
 * user confirms with a non-blank entry.
 */
class ICCheckoutAddPromoCodeDialogFactory {

    fun show(activity: Activity, dialog: ICCheckoutDialog.PromoCodeDialog) {
        val input = EditText(activity).apply { setSingleLine() }
        AlertDialog.Builder(activity)
            .setTitle(R.string.ic__promocode_dialogtitle_redeem)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val code = input.text.toString().trim()
                if (code.isNotEmpty()) {
                    dialog.onPromoCodeEntered(code)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
