/*
 * Holds the immutable state the pickup map draws: store markers, the home location, the camera
 * center and zoom, and an optional highlighted store. The two callbacks for marker taps and camera
 * moves default to no-ops.
 */
package com.instacart.client.pickupv4.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.instacart.client.pickupmap.ICMapLocation
import com.instacart.client.pickupmap.ICPickupMapMarkerIcon

data class ICPickupV4MapRenderModel(
    val stores: List<Store>,
    val home: ICMapLocation,
    val center: LatLng,
    val zoom: Float,
    val highlighted: Store?,
    val onMarkerTapped: (Store) -> Unit = {},
    val onCameraPositionChanged: (CameraPosition) -> Unit = {}
) {
    // As a data class, two stores are equal only when all six fields match, logo icon included.
    data class Store(
        val warehouseId: String,
        val retailerId: String,
        val logo: ICPickupMapMarkerIcon,
        val latLon: LatLng,
        val isVisible: Boolean,
        val elementLoadId: String
    )
}
