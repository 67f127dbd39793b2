/*
 * Stores the pickup dialog shown count as an int in its own shared-preferences file, which reads
 * as 0 until it is first incremented.
 */
package com.instacart.client.expresscreditback.prefs

import android.content.Context
import com.instacart.client.persistence.ICSharedPreferencesWrapper

class ICExpressCreditBackPickupDialogHelperImpl(context: Context) : ICExpressCreditBackPickupDialogHelper {
    val prefs = ICSharedPreferencesWrapper(context, "express-credit-back-pickup-dialog")

    override fun getDialogShownCount(): Int {
        // When nothing is stored, the default 0 is returned.
        return prefs.getInt(DIALOG_SHOWN_COUNT, 0)
    }

    override fun updateDialogShownCount() {
        val prevCount = getDialogShownCount()
        // Adds one to the current value, so a stored 2 becomes 3, and with nothing stored, 1 is
        // written.
        prefs.putInt(DIALOG_SHOWN_COUNT, prevCount + 1)
    }

    override fun clear() {
        prefs.clear()
    }

    private companion object {
        const val DIALOG_SHOWN_COUNT = "dialog-shown-count"
    }
}
