/*
 * This holds what the scanner view renders: camera and progress flags, error state, haptic count,
 * and callbacks for dismissal and detected barcodes.
 */
package com.instacart.client.barcodescanner.model

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

data class ICBarcodeScannerRenderModel(
    val startCamera: Boolean,
    val dismissCallback: Function0<Unit>,
    val onBarcode: (FirebaseVisionBarcode) -> Unit,
    val hapticCount: Int,
    val showProgress: Boolean,
    val errorState: ICBarcodeScannerErrorState
)
