package com.instacart.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Wraps the map operations the app uses.
 */
interface ICMap {
    /**
     * May be null when no position is available.
     */
    val cameraPosition: CameraPosition?
    fun setPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0)
    /**
     * Returns the app's marker wrapper rather than the platform marker.
     */
    fun addMarker(options: MarkerOptions): ICMarker
    fun animateCamera(latLng: LatLng, zoom: Float)
    /**
     * The callback may be null when no completion notice is needed.
     */
    fun animateCamera(latLng: LatLng, zoom: Float, callback: GoogleMap.CancelableCallback?)
    /**
     * padding is the inset, in pixels, kept between the bounds and the map edges.
     */
    fun animateCamera(bounds: LatLngBounds, padding: Int, callback: GoogleMap.CancelableCallback?)
    fun moveCamera(latLng: LatLng)
    /**
     * Moves without animation, unlike animateCamera.
     */
    fun moveCamera(latLng: LatLng, zoom: Float)

    /**
     * A convenience helper for defining the camera position by providing a target LatLng and a
     * span (supplied in the latitude delta units).
     */
    fun moveCameraFromSpan(latLng: LatLng, span: Double)
    fun setOnCameraIdleListener(onCameraIdle: () -> Unit)
    fun setOnCameraMoveListener(onCameraMove: () -> Unit)
    fun setOnMapLoadedCallback(callback: () -> Unit)
    fun clear()

    /** @param onMarkerClick The callback should return true if the click event has been consumed; false otherwise.*/
    fun setOnMarkerClickListener(onMarkerClick: Function1<Marker, Boolean>)
}
