/*
 * Handles a failure while the nonprofit dialog is shown: it logs the error, gives the caller a
 * generic exception that embeds the original error's text, dismisses the dialog and clears the
 * shared adapter holder.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.widgets.adapters.NonprofitDialogListAdapter
import kotlin.Unit
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class NonprofitErrorListener constructor(
    private val errorAction: (Throwable) -> Unit,
    private val dialog: Dialog,
    private val nonProfitListAdapter: Ref.ObjectRef<NonprofitDialogListAdapter?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error.handleError())
        errorAction(BeamGenericException("Error showing Nonprofit dialog. $error"))
        dialog.dismiss()
        nonProfitListAdapter.element = null
    }
}
