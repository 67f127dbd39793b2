package com.instacart.client.ui.lce

import android.view.View
import androidx.collection.ArraySet
import com.instacart.client.logging.ICLog

internal class ICLoadingErrorScreenRetryClickListener(
  val retryAction: () -> Unit,
  val callTrace: Throwable,
  val screen: ICLoadingErrorScreen
) : View.OnClickListener {
  /**
   * Only the first click retries; later clicks log diagnostics.
   */
  var retryActionPending = true

  override fun onClick(v: View) {
    when (retryActionPending) {
      true -> {
        retryActionPending = false
        retryAction.invoke()
      }
      false -> {
        // Attach the screen's creation trace at the end of the call trace's cause chain before logging it.

        var cause: Throwable = callTrace
        // Walks at most 25 links, so a long or cyclic cause chain still ends.
        var attempt = 0

        // Bound the walk so circular cause chains cannot loop forever.
        val ATTEMPTS_MAX = 25

        // Stop walking once a cause's cause was already seen.
        val previousCauses = ArraySet<Throwable?>(0)

        while (true) {
          val nextCause = cause.cause
          if (nextCause != null) {
            if (attempt++ >= ATTEMPTS_MAX) {
              break
            }
            // Stops at the first link whose cause was already seen, which also catches cycles.
            if (!previousCauses.contains(nextCause.cause)) {
              previousCauses.add(nextCause.cause)
              cause = nextCause
              continue
            }
            cause = nextCause
          }
          // Tries to append the creation trace to the last cause reached; if that throwable
          // already has a cause, the chain is logged as it is.
          try {
            // initCause() checks for self-causation.
            cause.initCause(screen.creationStackTrace)
          } catch (e: Throwable) {
            // initCause() throws if a cause is already set or on self-causation.
          }
          break
        }
        // Logs the call trace, which now also carries the screen creation trace when it could be
        // attached.
        ICLog.e(callTrace)
      }
    }
  }
}
