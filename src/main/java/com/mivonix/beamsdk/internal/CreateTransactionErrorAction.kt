/*
 * Logs a transaction failure with Timber, then passes the same throwable on to the wrapped
 * callback.
 */
package com.mivonix.beamsdk.internal

import timber.log.Timber

internal data class CreateTransactionErrorAction(
    val errorAction: ((Throwable) -> Unit),
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
        errorAction.invoke(e)
    }
}
