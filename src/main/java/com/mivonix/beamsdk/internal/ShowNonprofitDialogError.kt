/*
 * Logs a nonprofit lookup error with Timber, then passes the same throwable to errorAction.
 */
package com.mivonix.beamsdk.internal

import timber.log.Timber

internal class ShowNonprofitDialogError(
    private val errorAction: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
        errorAction.invoke(it)
    }
}
