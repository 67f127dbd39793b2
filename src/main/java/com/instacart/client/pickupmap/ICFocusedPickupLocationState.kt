package com.instacart.client.pickupmap

/**
 * The marker that the user focused on the map, by its id and its index in the list.
 */
data class ICFocusedPickupLocationState(
  val id: String,
  val position: Int,
)
