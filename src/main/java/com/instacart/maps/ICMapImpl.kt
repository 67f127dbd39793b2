package com.instacart.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

public class ICMapImpl(
  private val map: GoogleMap,
) : ICMap {

  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    map.setPadding(left, top, right, bottom)
  }

  override fun clear() {
    map.clear()
  }

  override fun setOnCameraIdleListener(listener: () -> Unit) {
    map.setOnCameraIdleListener {
      listener()
    }
  }

  override fun setOnMarkerClickListener(listener: (Marker) -> Boolean) {
    map.setOnMarkerClickListener {
      listener(it)
    }
  }

  override fun setOnCameraMoveListener(listener: () -> Unit) {
    map.setOnCameraMoveListener {
      listener()
    }
  }

  override fun moveCamera(latLng: LatLng, zoom: Float) {
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
  }

  override fun setOnMapLoadedCallback(onLoaded: () -> Unit) {
    map.setOnMapLoadedCallback {
      onLoaded()
    }
  }

  override fun moveCamera(center: LatLng) {
    map.moveCamera(CameraUpdateFactory.newLatLng(center))
  }

  /**
   * Builds bounds from two points, each half the span away from center at bearings 90 and 270,
   * then fits the camera to them.
   */
  override fun moveCameraFromSpan(center: LatLng, spanMeters: Double) {
    // The span rectangle will be the length of the span from one side to another. We want to divide by 2 because we are moving the point from the center which will result in half the total distance from one side to another
    val radiusMeters = spanMeters/2

    val northPoint = movePoint(point=center, distanceMeters=radiusMeters, bearingDegrees=90.0)
    val southPoint = movePoint(point=center, distanceMeters=radiusMeters, bearingDegrees=270.0)

    val spanBounds = LatLngBounds.builder()
      .include(northPoint)
      .include(southPoint)
      .build()


    // Zero padding lets the two points touch the view edges. Bounds-based updates need the map
    // view already laid out.
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(spanBounds, 0))
  }

  /**
   * Great-circle destination on a sphere. For example, 1000 m gives an angular distance of about
   * 1.57e-4 rad. Bearing is in degrees clockwise from north.
   */
  private fun movePoint(point: LatLng, distanceMeters: Double, bearingDegrees: Double): LatLng {

    val latitude = point.latitude
    val longitude = point.longitude

    // R is Earth's mean radius in meters
    val R = 6371000
    val theta = Math.toRadians(bearingDegrees)
    val phi1 = Math.toRadians(latitude)
    val lambda1 = Math.toRadians(longitude)

    // Angular distance in radians. It must be computed in Double, because the radius is declared
    // as an Int.
    val delta = distanceMeters/R.toDouble()
    // asin keeps the new latitude within -90..90 degrees.
    val phi2 = asin(sin(phi1) * cos(delta) + cos(phi1) * sin(delta) * cos(theta))

    val lambda2 = lambda1 + atan2(sin(theta) * sin(delta) * cos(phi1), cos(delta) - sin(phi1) * sin(phi2))

    // Normalize lambda to -PI <= lambda <= PI
    val lambda2Normalized = (lambda2 + 3 * Math.PI) % (2 * Math.PI) - Math.PI

    return LatLng(Math.toDegrees(phi2), Math.toDegrees(lambda2Normalized))
  }

  override fun addMarker(position: MarkerOptions): ICMarker {
    // Wraps the native marker so callers only see the ICMarker surface.
    return ICMarkerImpl(map.addMarker(position)!!)
  }

  /**
   * Animate camera to a coordinate and zoom level.
   */
  override fun animateCamera(target: LatLng, zoom: Float, cancelableCallback: GoogleMap.CancelableCallback?) {
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom), cancelableCallback)
  }

  /**
   * Animate camera to a region of coordinates.
   */
  override fun animateCamera(bounds: LatLngBounds, padding: Int, cancelableCallback: GoogleMap.CancelableCallback?) {
    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), cancelableCallback)
  }

  override fun animateCamera(latLng: LatLng, zoom: Float) {
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
  }

  /**
   * Read straight from the map on each access, so it reflects the current camera.
   */
  override val cameraPosition: CameraPosition?
    get() = map.cameraPosition

}
