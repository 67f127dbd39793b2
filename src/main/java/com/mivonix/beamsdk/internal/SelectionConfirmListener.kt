/*
 * Confirms the pending choice: it writes the id and name from the shared Refs to preferences,
 * reports success, then dismisses the dialog.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class SelectionConfirmListener constructor(
        private val sdk: BeamSdk,
        private val confirmedNonprofitId: Ref.ObjectRef<Int?>,
        private val confirmedNonprofitName: Ref.ObjectRef<String?>,
        private val selectionListener: BeamSelectionDialogListener,
        private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        sdk.preferences["nonprofit_id"] = confirmedNonprofitId.element
        sdk.preferences["nonprofit_name"] = confirmedNonprofitName.element
        // The listener is notified before dismissal, so it runs while the dialog is still showing.
        selectionListener.onSuccess()
        dialog.dismiss()
    }
}
