/*
 * Handles a failed transaction by logging it, passing the caller the exception returned by
 * sdk.showTransactionError(), dismissing the dialog and clearing the shared adapter holder.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.widgets.adapters.NonprofitDialogListAdapter
import kotlin.Unit
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class NonprofitTransactionErrorListener constructor(
    private val errorAction: (Throwable) -> Unit,
    private val sdk: BeamSdk,
    private val dialog: Dialog,
    private val nonProfitListAdapter: Ref.ObjectRef<NonprofitDialogListAdapter?>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error.handleError())
        // Unlike the dialog error listeners, the error passed on comes from the SDK and does not
        // wrap the original.
        errorAction(sdk.showTransactionError())
        dialog.dismiss()
        nonProfitListAdapter.element = null
    }
}
