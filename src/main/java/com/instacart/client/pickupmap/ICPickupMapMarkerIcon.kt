package com.instacart.client.pickupmap

import android.content.Context
import coil.request.ImageRequest

/**
 * The image of a store's marker on a pickup map; a selected marker may be drawn differently.
 */
interface ICPickupMapMarkerIcon {
  fun apply(context: Context, isSelected: Boolean): ImageRequest.Builder
}
