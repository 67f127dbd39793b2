/*
 * Feeds camera frames to a Firebase Vision barcode detector that is limited to EAN-13, EAN-8,
 * UPC-A and UPC-E, and passes the first barcode found to onBarcode. The analyzing flag lets only
 * one detection run at a time, so frames that arrive during a detection are closed and discarded.
 */
package com.instacart.client.barcodescanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata

class ICBarcodeAnalyzer(
  val onBarcode: (FirebaseVisionBarcode) -> Unit
) : ImageAnalysis.Analyzer {

  val detector = FirebaseVision.getInstance().getVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions.Builder()
    .setBarcodeFormats(
      FirebaseVisionBarcode.FORMAT_EAN_13,
      FirebaseVisionBarcode.FORMAT_EAN_8,
      FirebaseVisionBarcode.FORMAT_UPC_A,
      FirebaseVisionBarcode.FORMAT_UPC_E
    ).build()
  )

  /**
   * Stays true from the start of analysis until detection finishes; frames that arrive meanwhile
   * are dropped.
   */
  var analyzing = false

  override fun analyze(imageProxy: ImageProxy) {
    if (analyzing) {
      imageProxy.close()
      return
    } else {
      analyzing = true
    }

    val mediaImage = imageProxy.image ?: return

    // The image is built with a fixed zero rotation, so the frame's own rotation is not applied;
    // the proxy is closed once the image has been built from it.
    val image = FirebaseVisionImage.fromMediaImage(mediaImage, FirebaseVisionImageMetadata.ROTATION_0)
    imageProxy.close()
    detector.detectInImage(image)
      .addOnFailureListener { analyzing = false }
      .addOnSuccessListener {
        // An empty result list calls nothing, and only the first barcode is reported even when
        // several are detected; the flag is cleared in either case.
        it.firstOrNull()?.let { result ->
          onBarcode(result)
        }
        analyzing = false
      }
  }
}
