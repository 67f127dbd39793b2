package com.instacart.client

import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException

object ICRxConfig {

  /**
   * Sends every error that RxJava cannot deliver to [handleError] instead of crashing the app.
   */
  fun enableGlobal() {
    RxJavaPlugins.setErrorHandler(::handleError)
  }

  /**
   * Handles errors that RxJava could not deliver: network and interruption errors are ignored,
   * likely programming errors go to the thread's uncaught exception handler and the rest is logged.
   */
  fun handleError(error: Throwable) {
    // Nullable because the unwrapped cause of an UndeliverableException may be null.
    var e: Throwable? = error
    // Only one level is unwrapped; the checks below test the cause, not the wrapper.
    if (e is UndeliverableException) {
      e = e.cause
    }

    if (e is IOException || e is SocketException) {
      // Fine: usually connection problems, network issues, etc
      return
    }
    if (e is InterruptedException) {
      // Fine: some blocking code was interrupted by a dispose call
      return
    }

    // A null cause fails this check and is logged below rather than dispatched.
    if (e != null && (e is ClassCastException || e is NullPointerException
        || e is IllegalArgumentException || e is IllegalStateException)
    ) {
      // Likely a bug, so let the thread's handler deal with it
      val currentThread = Thread.currentThread()
      // If the thread has no handler set, the error is silently dropped here.
      currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, e)
    } else {
      ICLog.e(e, "Undeliverable exception received, not sure what to do.")
    }
  }
}
