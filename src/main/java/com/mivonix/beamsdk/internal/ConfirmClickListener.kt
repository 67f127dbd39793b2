package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.view.View
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import timber.log.Timber

/**
 * Confirm button of the carbon choice dialog: closes the dialog unless the stored carbon project
 * id is 0 or missing, which it reports through errorAction instead.
 */
internal class ConfirmClickListener(
    private val sdk: BeamSdk,
    private val dialog: Dialog,
    private val errorAction: (Throwable) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // -1 is read when no nonprofit_id has been stored, and it keeps the dialog open too.
        val nonprofitId = sdk.preferences.getInt("nonprofit_id", -1)
        if (nonprofitId != 0 && nonprofitId != -1) {
            dialog.dismiss()
        } else {
            Timber.e(BeamGenericException("Please make sure a carbon project has been selected, carbonId: $nonprofitId"))
            errorAction(BeamGenericException("Please make sure a carbon project has been selected, carbonId: $nonprofitId"))
        }
    }
}
