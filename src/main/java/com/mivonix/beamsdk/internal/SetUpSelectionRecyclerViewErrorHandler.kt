/*
 * Handles a failure while setting up the selection dialog's list. It logs the error and reports a
 * BeamGenericException to the listener. It then clears the shared adapter reference and dismisses
 * the dialog.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.extensions.handleError
import com.mivonix.beamsdk.internal.widgets.adapters.SelectionParentDialogAdapter
import kotlin.jvm.internal.Ref
import timber.log.Timber

class SetUpSelectionRecyclerViewErrorHandler(private val selectionListener: BeamSelectionDialogListener, private val nonProfitListAdapter: Ref.ObjectRef<SelectionParentDialogAdapter>, private val dialog: Dialog) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it.handleError())
        selectionListener.onError(BeamGenericException("Error showing Selection Dialog. $it"))
        // Setting element on the shared Ref.ObjectRef clears the adapter for every holder of that
        // same reference.
        nonProfitListAdapter.element = null
        dialog.dismiss()
    }

}
