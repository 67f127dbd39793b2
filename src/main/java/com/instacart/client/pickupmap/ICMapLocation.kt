package com.instacart.client.pickupmap

/**
 * A named place on a pickup map, such as the user's address.
 */
data class ICMapLocation(
  val location: String,
  val lat: Double,
  val lon: Double,
) {
  companion object {
    val EMPTY = ICMapLocation("", 0.0, 0.0)
  }
}
