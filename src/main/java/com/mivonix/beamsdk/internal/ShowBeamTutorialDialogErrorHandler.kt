/*
 * Logs a failure to fetch the tutorial. A BeamNetworkException with a fixed message is reported
 * only when the request carries a listener. Otherwise the error is only logged.
 */
package com.mivonix.beamsdk.internal

import com.mivonix.beamsdk.api.BeamTutorialRequest
import com.mivonix.beamsdk.internal.exceptions.BeamNetworkException
import timber.log.Timber

class ShowBeamTutorialDialogErrorHandler(private val beamTutorialRequest: BeamTutorialRequest) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
        beamTutorialRequest.beamTutorialListener?.onError(BeamNetworkException("Unable to retrieve the Beam Tutorial, please try again."))
    }
}
