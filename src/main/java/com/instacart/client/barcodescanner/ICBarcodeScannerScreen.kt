/*
 * Pushes each scanner render model into the scanner layout's views. The close button, the barcode
 * callback, the camera on/off state, the progress bar, the haptic pulse and the alert text are all
 * reapplied on every render. The barcodeReader lambda reads the onBarcode field when each barcode
 * arrives, so it always calls the callback from the latest model. Camera changes are gated by
 * barcodeReader.childrenValid and haptics by lastHapticCount.
 */
package com.instacart.client.barcodescanner

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.instacart.client.barcodescanner.databinding.IcScannerBinding
import com.instacart.client.barcodescanner.model.ICBarcodeScannerErrorState
import com.instacart.client.barcodescanner.model.ICBarcodeScannerRenderModel
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.internal.Frame

class ICBarcodeScannerScreen(
    binding: IcScannerBinding
) : RenderView<ICBarcodeScannerRenderModel> {

    private val closeButton: View = binding.icScanClose as View
    private val progress: ProgressBar = binding.icScanProgress as ProgressBar
    private val alert: TextView = binding.icScanAlert as TextView
    private val rootView: ConstraintLayout = binding.constraintLayoutRoot
    /**
     * Starts as a no-op until the first render, so a barcode that arrives before then is ignored.
     */
    private var onBarcode: (FirebaseVisionBarcode) -> Unit = {  }

    private var lastHapticCount = 0

    /**
     * The lambda captures the property rather than a specific callback, so replacing onBarcode on
     * a later render needs no rebinding.
     */
    private val barcodeReader = Frame<PreviewView, (FirebaseVisionBarcode) -> Unit, Any>(binding.icScanPreview as PreviewView) { barcode: FirebaseVisionBarcode ->
        onBarcode(barcode)
    }

    override val render = Renderer<ICBarcodeScannerRenderModel> { model ->
        closeButton.setOnClickListener(model.dismissCallback)
        // The callback is replaced on every render so barcodes reach the current model's handler.
        onBarcode = model.onBarcode
        // Start or stop the camera only when the requested state changes
        if (barcodeReader.childrenValid != model.startCamera) {
            barcodeReader.childrenValid = model.startCamera
            barcodeReader.ensureCameraState()
        }
        progress.isVisible = model.showProgress
        // Haptic feedback fires once each time hapticCount changes to a positive value; CONTEXT_CLICK
        // requires API 23 (M), so older devices skip it.
        if (model.hapticCount > 0 && model.hapticCount != lastHapticCount && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        // This is stored on every render, including when the count is zero or the API is too old.
        // So 1, then 0, then 1 pulses twice, while 1, 1 pulses only once.
        lastHapticCount = model.hapticCount

        // The alert is hidden for NONE; each other state shows it with a matching string.
        when(model.errorState) {
            ICBarcodeScannerErrorState.NONE -> {
                alert.isVisible = false
            }

            ICBarcodeScannerErrorState.PERMISSIONS -> {
                alert.isVisible = true
                alert.text = rootView.context.getString(R.string.ic__scan_camera_permission)
            }

            ICBarcodeScannerErrorState.NOT_FOUND -> {
                alert.isVisible = true
                alert.text = rootView.context.getString(R.string.ic__scan_not_found)
            }

            ICBarcodeScannerErrorState.NETWORK -> {
                alert.isVisible = true
                alert.text = rootView.context.getString(R.string.il__error_network)
            }
        }
    }
}
