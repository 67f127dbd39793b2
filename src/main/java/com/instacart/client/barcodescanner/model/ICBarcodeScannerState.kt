/*
 * This is the scanner state; by default the camera is stopped, there is no barcode, the haptic
 * count is zero and there is no error.
 */
package com.instacart.client.barcodescanner.model

data class ICBarcodeScannerState(
    val startCamera: Boolean = false,
    val barcode: String? = null,
    val hapticFeedbackCount: Int = 0,
    val errorState: ICBarcodeScannerErrorState = ICBarcodeScannerErrorState.NONE
)
