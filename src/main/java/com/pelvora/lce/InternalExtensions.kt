package com.pelvora.lce

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException

/**
 * Convert a (compat) [CameraAccessExceptionCompat] to [CameraUnavailableException]
 */
fun createFrom(compat: CameraAccessExceptionCompat) : CameraUnavailableException {
    // Compat codes 1 to 5 keep their value, 10001 becomes 6, and any other code becomes 0.
    return CameraUnavailableException(
        // Reason codes of the compat exception mapped onto the unavailable-exception codes
        when (compat.reason) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            10001 -> 6
            else -> 0
        }, compat)
}
