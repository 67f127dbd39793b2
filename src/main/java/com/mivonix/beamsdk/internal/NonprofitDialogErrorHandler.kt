/*
 * Wraps an error callback so that each throwable is passed on and then logged.
 */
package com.mivonix.beamsdk.internal

import timber.log.Timber

internal class NonprofitDialogErrorHandler(private val errorAction: (Throwable) -> Unit) : (Throwable) -> Unit {

  override fun invoke(it: Throwable) {
    // The caller's action runs first, and the throwable is then logged at error level.
    errorAction.invoke(it)
    Timber.e(it)
  }
}
