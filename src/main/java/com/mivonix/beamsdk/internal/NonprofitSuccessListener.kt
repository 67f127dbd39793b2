/*
 * Passes the transaction result to the success callback, then dismisses the dialog, so the
 * callback runs before the dialog closes.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import kotlin.Unit

internal class NonprofitSuccessListener constructor(
    private val successAction: (Int) -> Unit,
    private val dialog: Dialog
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        successAction(result)
        dialog.dismiss()
    }
}
