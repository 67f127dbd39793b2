/*
 * Saves the chosen nonprofit id, position and promo to preferences, runs the success callback and
 * only then dismisses the dialog, so the callback runs while the dialog is still open.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import kotlin.Unit

internal class NonprofitNoTransactionSelectListener constructor(private val sdk: BeamSdk, private val successAction: () -> Unit, private val dialog: Dialog) : (Int, Int?, Int?) -> Unit {
    override fun invoke(nonprofitId: Int, position: Int?, promo: Int?) {
        // set free choice nonprofit
        sdk.preferences.set("nonprofit_id", nonprofitId)
        sdk.preferences.set("nonprofit_position", position)
        sdk.preferences.set("nonprofit_promo", promo)
        successAction()
        dialog.dismiss()
    }
}
