/*
 * Handles a failure while the Carbon Choice dialog is being shown: it logs the error, reports a
 * generic exception that embeds the original error's text, dismisses the dialog and clears the
 * shared adapter holder.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.widgets.adapters.CarbonChoiceDialogListAdapter
import kotlin.Unit
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class CarbonNoTransactionErrorListener constructor(
    private val errorAction: (Throwable) -> Unit,
    private val dialog: Dialog,
    private val nonProfitListAdapter: Ref.ObjectRef<CarbonChoiceDialogListAdapter?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error.handleError())
        errorAction(BeamGenericException("Error showing Carbon Choice Dialog. $error"))
        dialog.dismiss()
        // Because the holder is a shared Ref, nulling it is seen by every holder of the same Ref.
        nonProfitListAdapter.element = null
    }
}
