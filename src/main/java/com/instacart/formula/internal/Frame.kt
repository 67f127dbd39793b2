/*
 * Holds four untyped slots and two flags whose meaning depends on the constructor used: evaluation
 * data for a formula, a camera session tied to a preview view, or cached view matrices. In camera
 * use, input is the preview view, state the barcode callback, evaluation the analysis executor and
 * transitionDispatcher the camera provider; childrenValid says the camera is wanted, stateValid
 * that it is bound, and ensureCameraState brings the two into line. In matrix use, getMatrix and
 * getInverseMatrix keep the last view matrix and a float array in the slots, and recompute at most
 * once after each invalidate call.
 */
package com.instacart.formula.internal

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.util.Size
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom
import androidx.core.content.ContextCompat
import androidx.core.util.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.instacart.client.barcodescanner.ICBarcodeAnalyzer
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A holder to keep evaluation information.
 */
internal class Frame<Input, State, Output> {
  /**
   * The slots are typed Any? or erased generics, so each use casts them back to whatever its
   * constructor stored.
   */
  var input: Input?
  var state: State?
  var evaluation: Any?
  var transitionDispatcher: Any?
  var stateValid: Boolean
  var childrenValid: Boolean
  /**
   * Evaluation use: both flags start true.
   */
  constructor(
      input: Input?,
      state: State?,
      evaluation: Evaluation<Output>,
      transitionDispatcher: TransitionDispatcher<*, *>?
  ) {
    this.input = input
    this.state = state

    this.evaluation = evaluation
    this.transitionDispatcher = transitionDispatcher

    this.stateValid = true
    this.childrenValid = true
  }

  constructor() {
    input = null
    state = null

    evaluation = null
    transitionDispatcher = null

    stateValid = true
    childrenValid = true
  }

  /**
   * The casts to Input and State are unchecked, so the String and Uri are stored as given; both
   * flags are taken from the caller.
   */
  constructor(input: String?, state: Uri?, evaluation: String?, transitionDispatcher: String?, stateValid: Boolean, childrenValid: Boolean) {
    this.input = input as Input?
    this.state = state as State?

    this.evaluation = evaluation
    this.transitionDispatcher = transitionDispatcher

    this.stateValid = stateValid
    this.childrenValid = childrenValid
  }

  /**
   * Camera use: evaluation holds a fresh single-thread executor and transitionDispatcher stays
   * null until the provider future completes.
   */
  constructor(input: PreviewView?, state: Function1<*, *>?) {
    this.input = input as Input?
    this.state = state as State?

    this.evaluation = Executors.newSingleThreadExecutor()
    this.transitionDispatcher = null

    // The camera starts neither bound nor wanted; nothing is bound until childrenValid is set true
    // and ensureCameraState runs.
    stateValid = false
    childrenValid = false

    // The screen's preview leaving the window lets the camera go and shuts the analysis thread
    // down; coming back binds again if the camera is still wanted.
    input?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        if (transitionDispatcher != null) ensureCameraState()
      }

      override fun onViewDetachedFromWindow(v: View) {
        if (transitionDispatcher == null) return
        // Clearing the wanted flag only for this call makes ensureCameraState unbind and shut the
        // executor down, and restoring it lets a later attach bind again.
        val wanted = childrenValid
        childrenValid = false
        ensureCameraState()
        childrenValid = wanted
      }
    })
  }

  fun ensureCameraState() {
    if (transitionDispatcher == null) {
      // No camera provider yet: initialize CameraX and retry once the provider is available.
      val context = (input as PreviewView).context
      Objects.requireNonNull<Context>(context)

      // CameraX initializes itself once per process (its default config provider comes from
      // camera-camera2); the provider future completes when it is ready.
      val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)
      // The listener runs on the main thread, so the provider is stored and the retry happens
      // there.
      val mainExecutor = ContextCompat.getMainExecutor((input as PreviewView).context)
      cameraProviderFuture.addListener({
        transitionDispatcher = cameraProviderFuture.get()
        ensureCameraState()
      }, mainExecutor)

    } else {
      val display = (input as PreviewView).display
      // With no display the view is not attached, so there is no rotation to use; the call does
      // nothing and a later call must retry.
      if (display == null) {
        return
      }

      // Not wanted: unbind only if currently bound, and mark unbound so a later wanted call
      // rebuilds everything.
      if (!childrenValid) {
        if (stateValid) {
          (transitionDispatcher as ProcessCameraProvider).unbindAll()
          (evaluation as ExecutorService).shutdown()
          stateValid = false
        }
      } else {
        if (!stateValid) {
          val builder = Preview.Builder()
          builder.setTargetResolution(Size(1024, 768))
          builder.setTargetRotation(display.rotation)
          val preview = builder.build()

          val abuilder = ImageAnalysis.Builder()
          // With keep-only-latest, frames that arrive while the analyzer is busy are dropped
          // rather than queued.
          abuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
          abuilder.setTargetResolution(Size(1024, 768))
          val analysis = abuilder.build()

          // The single-thread executor runs analysis one frame at a time, off the main thread. It is
          // created again here if an earlier unbind shut it down.
          if ((evaluation as ExecutorService).isShutdown) {
            evaluation = Executors.newSingleThreadExecutor()
          }
          analysis.setAnalyzer(evaluation as ExecutorService, ICBarcodeAnalyzer(state as (FirebaseVisionBarcode) -> Unit));

          val cameraProvider = transitionDispatcher as ProcessCameraProvider
          // Clearing earlier bindings first leaves only this preview and analysis bound.
          cameraProvider.unbindAll()
          try {
            cameraProvider.bindToLifecycle((input as PreviewView).getActivity() as AppCompatActivity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)

            preview.setSurfaceProvider((input as PreviewView).surfaceProvider)
            // Set only after a successful bind; on failure stateValid stays false, so the next
            // call tries again.
            stateValid = true
          } catch (e: Exception) {
            ICLog.e(e, "Failed to start camera")
          }
        }
      }
    }
  }

  /**
   * Returns the cached inverse of the view's matrix, recomputing it while invalidated and the view's matrix changed.
   */
  fun getInverseMatrix(view: View): Matrix {
    // transitionDispatcher is reused as the inverse's float array; the first call seeds it with
    // the identity.
    var floats = transitionDispatcher as FloatArray?
    if (floats == null) {
      floats = Matrix().values
      transitionDispatcher = floats
    }
    // Not invalidated: return the cached inverse without reading the view.
    if (!childrenValid) {
      return Matrix(floats)
    }

    val inverse = floats

    val viewMatrix = view.matrix
    // android.graphics.Matrix equality compares values; on the first call state is null and so
    // always differs.
    if ((state as android.graphics.Matrix?) != viewMatrix) {
      Matrix(inverse).setFrom(viewMatrix)

      // invert in place; a singular matrix is left as copied
      val rm00 = inverse[0]
      val rm01 = inverse[1]
      val rm02 = inverse[2]
      val rm03 = inverse[3]
      val rm10 = inverse[4]
      val rm11 = inverse[5]
      val rm12 = inverse[6]
      val rm13 = inverse[7]
      val rm20 = inverse[8]
      val rm21 = inverse[9]
      val rm22 = inverse[10]
      val rm23 = inverse[11]
      val rm30 = inverse[12]
      val rm31 = inverse[13]
      val rm32 = inverse[14]
      val rm33 = inverse[15]
      // v0..v5 are the 2x2 minors of the top two rows and i0..i5 of the bottom two; the
      // determinant is their Laplace expansion. Example: a uniform scale by 2 gives det 16 and
      // every diagonal entry becomes 8 × (1/16) = 0.5.
      val v0 = rm00 * rm11 - rm01 * rm10
      val v1 = rm00 * rm12 - rm02 * rm10
      val v2 = rm00 * rm13 - rm03 * rm10
      val v3 = rm01 * rm12 - rm02 * rm11
      val v4 = rm01 * rm13 - rm03 * rm11
      val v5 = rm02 * rm13 - rm03 * rm12
      val i0 = rm20 * rm31 - rm21 * rm30
      val i1 = rm20 * rm32 - rm22 * rm30
      val i2 = rm20 * rm33 - rm23 * rm30
      val i3 = rm21 * rm32 - rm22 * rm31
      val i4 = rm21 * rm33 - rm23 * rm31
      val i5 = rm22 * rm33 - rm23 * rm32
      var det = v0 * i5 - v1 * i4 + v2 * i3 + v3 * i2 - v4 * i1 + v5 * i0
      if (det != 0.0f) {
        det = 1 / det
        inverse[0] = (rm11 * i5 - rm12 * i4 + rm13 * i3) * det
        inverse[1] = (-rm01 * i5 + rm02 * i4 - rm03 * i3) * det
        inverse[2] = (rm31 * v5 - rm32 * v4 + rm33 * v3) * det
        inverse[3] = (-rm21 * v5 + rm22 * v4 - rm23 * v3) * det
        inverse[4] = (-rm10 * i5 + rm12 * i2 - rm13 * i1) * det
        inverse[5] = (rm00 * i5 - rm02 * i2 + rm03 * i1) * det
        inverse[6] = (-rm30 * v5 + rm32 * v2 - rm33 * v1) * det
        inverse[7] = (rm20 * v5 - rm22 * v2 + rm23 * v1) * det
        inverse[8] = (rm10 * i4 - rm11 * i2 + rm13 * i0) * det
        inverse[9] = (-rm00 * i4 + rm01 * i2 - rm03 * i0) * det
        inverse[10] = (rm30 * v4 - rm31 * v2 + rm33 * v0) * det
        inverse[11] = (-rm20 * v4 + rm21 * v2 - rm23 * v0) * det
        inverse[12] = (-rm10 * i3 + rm11 * i1 - rm12 * i0) * det
        inverse[13] = (rm00 * i3 - rm01 * i1 + rm02 * i0) * det
        inverse[14] = (-rm30 * v3 + rm31 * v1 - rm32 * v0) * det
        inverse[15] = (rm20 * v3 - rm21 * v1 + rm22 * v0) * det
      }

      // Remember the view matrix just inverted so an unchanged matrix skips the work next time.
      val currentState = state as android.graphics.Matrix?
      if (currentState == null) {
        state = android.graphics.Matrix(viewMatrix) as State
      } else {
        currentState.set(viewMatrix)
      }
    }

    // Cleared so later calls return the cache until invalidate sets the flag again.
    childrenValid = false
    return Matrix(inverse)
  }

  /**
   * Returns the cached copy of the view's matrix, refreshing it while invalidated and the view's matrix changed.
   */
  fun getMatrix(view: View): Matrix {
    // evaluation is reused as the float array for the copied matrix, seeded with the identity on
    // first use.
    var floats = evaluation as FloatArray?
    if (floats == null) {
      floats = Matrix().values
      evaluation = floats
    }
    if (!stateValid) {
      return Matrix(floats)
    }

    val viewMatrix = view.matrix

    // On a match the cached floats already hold this matrix.
    if ((input as android.graphics.Matrix?) != viewMatrix) {
      Matrix(floats).setFrom(viewMatrix)

      val currentInput = input as android.graphics.Matrix?
      if (currentInput == null) {
        input = android.graphics.Matrix(viewMatrix) as Input?
      } else {
        currentInput.set(viewMatrix)
      }
    }

    // Cleared so later calls skip the view until invalidate.
    stateValid = false
    return Matrix(floats)
  }

  /**
   * Both caches may refresh once more; in camera use this also marks the camera as bound and
   * wanted without binding it.
   */
  fun invalidate() {
    this.stateValid = true
    this.childrenValid = true
  }
}
