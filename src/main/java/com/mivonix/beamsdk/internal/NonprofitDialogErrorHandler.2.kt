package com.mivonix.beamsdk.internal

import timber.log.Timber

/**
 * Passes a failure on to the error action and logs it.
 */
internal class NonprofitDialogErrorHandler(
  private val errorAction: (Throwable) -> Unit
) : (Throwable) -> Unit {

  /**
   * The error action runs before logging, so an exception thrown by it means no log entry is
   * written.
   */
  override fun invoke(error: Throwable) {
    errorAction(error)
    Timber.e(error)
  }
}
