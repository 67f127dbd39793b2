/*
 * Reacts to an error by logging it, reporting a wrapped exception through errorAction, dismissing
 * the dialog and releasing the adapter held in the shared Ref.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.widgets.adapters.NonprofitDialogListAdapter
import kotlin.Unit
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class NonprofitNoTransactionErrorListener constructor(
    private val errorAction: (Throwable) -> Unit,
    private val dialog: Dialog,
    private val nonProfitListAdapter: Ref.ObjectRef<NonprofitDialogListAdapter?>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error.handleError())
        // The caller receives a generic wrapper whose message embeds the original error's text.
        errorAction(BeamGenericException("Error showing Nonprofit dialog. $error"))
        dialog.dismiss()
        // The holder is a shared Ref, so setting it to null here is seen by every other holder of
        // the same Ref object.
        nonProfitListAdapter.element = null
    }
}
