package com.instacart.client.pickupmap

import androidx.annotation.DrawableRes
import com.instacart.client.api.ICLatLng

/**
 * What a pickup map draws: the store markers, the user's location with its icon, the camera's
 * center and zoom, and the focused marker.
 */
data class ICPickupMapRenderModel(
  val markers: List<ICMarkerState>,
  val userLocation: ICMapLocation?,
  @DrawableRes val userLocationIcon: Int,
  val center: ICLatLng?,
  val zoom: Float,
  val focusedMarker: ICMarkerState?,
  val onMarkerTapped: (ICMarkerState) -> Unit,
)
