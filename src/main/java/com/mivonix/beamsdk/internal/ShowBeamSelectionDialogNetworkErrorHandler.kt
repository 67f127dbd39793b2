/*
 * Logs a failure to fetch the selection dialog and reports a BeamNetworkException with a fixed
 * message to the listener. The throwable itself goes only to the log.
 */
package com.mivonix.beamsdk.internal

import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.internal.exceptions.BeamNetworkException
import timber.log.Timber

class ShowBeamSelectionDialogNetworkErrorHandler(private val selectionListener: BeamSelectionDialogListener) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
        selectionListener.onError(BeamNetworkException("Unable to retrieve the Beam Selection Dialog, please try again."))
    }

}
