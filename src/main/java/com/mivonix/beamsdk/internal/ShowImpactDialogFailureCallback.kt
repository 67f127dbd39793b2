/*
 * Passes each throwable to the wrapped error action first, then logs it through Timber.
 */
package com.mivonix.beamsdk.internal

import timber.log.Timber

internal class ShowImpactDialogFailureCallback(private val errorAction: (Throwable) -> Unit) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        errorAction.invoke(throwable)
        Timber.e(throwable)
    }
}
