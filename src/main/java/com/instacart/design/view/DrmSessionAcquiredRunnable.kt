/*
 * Sends one DRM-session-acquired event with the stored state to a single listener. It reads the
 * window index and media period id from the dispatcher at run time.
 */
package com.instacart.design.view

import com.google.android.exoplayer2.drm.DrmSessionEventListener

internal class DrmSessionAcquiredRunnable(
    private val dispatcher: DrmSessionEventListener.EventDispatcher,
    private val listener: DrmSessionEventListener,
    private val state: Int
) : Runnable {
  override fun run() {
    listener.onDrmSessionAcquired(
        dispatcher.windowIndex, dispatcher.mediaPeriodId, state)
  }
}
