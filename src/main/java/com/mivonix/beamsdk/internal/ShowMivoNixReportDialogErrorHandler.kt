/*
 * Logs a failure while showing the impact report dialog. It reports a BeamGenericException with a
 * fixed message directly to the request's impactReportDialogListener, and the throwable goes only
 * to the log.
 */
package com.mivonix.beamsdk.internal

import com.mivonix.beamsdk.api.MivoNixReportDialogRequest
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import timber.log.Timber

class ShowMivoNixReportDialogErrorHandler(private val mivoNixReportDialogRequest: MivoNixReportDialogRequest) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
        mivoNixReportDialogRequest.impactReportDialogListener.onError(BeamGenericException("There was an issue with displaying the Impact Report Dialog, please try again."))
    }
}
