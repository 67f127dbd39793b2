package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.view.View
import androidx.core.content.edit

/**
 * Clears the saved nonprofit selection, then closes the dialog.
 */
internal data class ClearNonprofitClickListener(
    val sdk: BeamSdk,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val preferences = sdk.preferences
        val nonprofitId = preferences.get<Int>("nonprofit_id")
        // A stored id of 0 is left in place; anything else is cleared.
        if (nonprofitId != 0) {
            sdk.preferences.edit { remove("nonprofit_id") }
        }
        // Runs whether or not a stored id was removed.
        dialog.dismiss()
    }
}
