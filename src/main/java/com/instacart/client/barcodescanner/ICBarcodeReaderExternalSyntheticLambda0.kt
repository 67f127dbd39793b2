/*
 * Each constructor overload sets kind and stores its two arguments untyped, and run casts them
 * back, so every kind must stay paired with the argument types its constructor takes.
 */
package com.instacart.client.barcodescanner

import androidx.camera.camera2.internal.Camera2CameraControl
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.view.PreviewView
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.common.util.concurrent.ListenableFuture
import com.instacart.client.routes.ICOrderChangesRouterExternalSyntheticLambda0
import com.instacart.formula.internal.Frame

/**
 * Runnable shared by several call sites; [kind] selects which task [run] performs
 * on [first] and [second].
 */
class ICBarcodeReaderExternalSyntheticLambda0 : Runnable {
  val kind: Int
  val first: Any
  val second: Any

  constructor(control: Camera2CameraControl, callback: CameraCaptureCallback) {
    kind = 1
    first = control
    second = callback
  }

  constructor(period: ProgressiveMediaPeriod, map: SeekMap) {
    kind = 2
    first = period
    second = map
  }

  constructor(frame: Frame, future: ListenableFuture<*>) {
    kind = 0
    first = frame
    second = future
  }

  override fun run() {
    when (kind) {
      // Posts the work to the PreviewView, so it runs on that view's thread; frame.input must be a
      // PreviewView or the cast throws.
      0 -> {
        val frame = first as Frame
        val future = second as ListenableFuture<*>
        (frame.input as PreviewView).post(ICOrderChangesRouterExternalSyntheticLambda0(frame, future))
      }
      1 -> {
        val control = first as Camera2CameraControl
        val callback = second as CameraCaptureCallback
        // Removes the callback from both the callback collection and the executor collection, so
        // neither keeps a stale entry.
        val callbackSet = control.mCameraCaptureCallbackSet
        callbackSet.mCallbacks.remove(callback)
        callbackSet.mCallbackExecutors.remove(callback)
      }
      else -> {
        val period = first as ProgressiveMediaPeriod
        val map = second as SeekMap
        // When icy headers are present, the stream is treated as unseekable whatever the map
        // reports.
        period.seekMap = if (period.icyHeaders == null) map else SeekMap.Unseekable(-9223372036854775807L, 0L)
        period.durationUs = map.durationUs
        // The period counts as live only when its length is -1 and the map's duration equals the
        // constant used for the unseekable map; the listener then gets the duration, seekability
        // and live flag, and preparation finishes only if it has not already.
        val isLive = period.length == -1L && map.durationUs == -9223372036854775807L
        period.isLive = isLive
        period.dataType = if (isLive) 7 else 1
        (period.listener as ProgressiveMediaSource).onSourceInfoRefreshed(period.durationUs, map.isSeekable, period.isLive)
        if (!period.prepared) {
          period.maybeFinishPrepare()
        }
      }
    }
  }
}
