package com.instacart.client.pickupmap

import android.view.View
import com.google.android.gms.maps.MapView
import com.instacart.maps.ICMapDelegate

/**
 * Builds the map component of a pickup screen on its map view.
 */
class ICPickupMapComponentFactory {
  fun create(rootView: View, mapView: MapView, mapDelegate: ICMapDelegate): ICPickupMapComponent {
    return ICPickupMapComponent(rootView, mapView, mapDelegate)
  }
}
