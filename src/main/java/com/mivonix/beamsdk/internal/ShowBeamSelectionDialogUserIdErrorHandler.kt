/*
 * Logs a failure to obtain the user id and reports a BeamNetworkException with a fixed retry
 * message to the selection listener. The throwable reaches only the log.
 */
package com.mivonix.beamsdk.internal

import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.internal.exceptions.BeamNetworkException
import timber.log.Timber

class ShowBeamSelectionDialogUserIdErrorHandler(private val selectionListener: BeamSelectionDialogListener) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
        selectionListener.onError(BeamNetworkException("Unable to retrieve the user id, please try again."))
    }

}
