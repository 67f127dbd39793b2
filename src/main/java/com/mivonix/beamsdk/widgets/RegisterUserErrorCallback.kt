/*
 * Handles a failed user registration by logging and sending a BeamInvalidUserException with a
 * fixed message to the widget's listener. The incoming error itself is not passed on.
 */
package com.mivonix.beamsdk.widgets

import com.mivonix.beamsdk.internal.exceptions.BeamInvalidUserException
import timber.log.Timber

internal class RegisterUserErrorCallback(private val widget: BeamNonprofitWidget) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e("Beam SDK: No valid user id found, please try again.")
        widget.onNonprofitListener?.onNonprofitError(
            BeamInvalidUserException("Beam SDK: No valid user id found, please try again.")
        )
    }
}
