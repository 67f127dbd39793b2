package com.instacart.client.pickupmap

import com.instacart.client.api.ICLatLng

/**
 * One store marker of a pickup map; [position] is its index in the list beside the map.
 */
data class ICMarkerState(
  val id: String,
  val position: Int,
  val latLng: ICLatLng,
  val icon: ICPickupMapMarkerIcon,
)
