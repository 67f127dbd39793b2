/*
 * Logs the original error, then reports a fixed network exception to the selection listener, so
 * the caller sees a retry message instead of the underlying cause.
 */
package com.mivonix.beamsdk.internal

import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.internal.exceptions.BeamNetworkException
import kotlin.Unit
import timber.log.Timber

internal class SelectionErrorListener constructor(private val selectionListener: BeamSelectionDialogListener) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        selectionListener.onError(BeamNetworkException("Unable to favorite this nonprofit, please try again."))
    }
}
