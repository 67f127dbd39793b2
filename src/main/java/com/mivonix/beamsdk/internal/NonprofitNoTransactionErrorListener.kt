package com.mivonix.beamsdk.internal

import android.app.Dialog
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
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
        // The received error is neither logged nor forwarded; both the log and the caller get a
        // fixed generic exception.
        Timber.e(BeamGenericException("Error showing Nonprofit dialog."))
        errorAction(BeamGenericException("Error showing Nonprofit dialog"))
        dialog.dismiss()
        nonProfitListAdapter.element = null
    }
}
