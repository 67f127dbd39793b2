/*
 * A camera-position callback that ignores every camera move it gets.
 */
package com.instacart.client.pickupv4

import com.google.android.gms.maps.model.CameraPosition

internal object ICPickupV4CameraPositionNoOp : (CameraPosition) -> Unit {
    override fun invoke(cameraPosition: CameraPosition) {
    }
}
