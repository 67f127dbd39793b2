/*
 * Forwards each marker call unchanged to the wrapped Google Maps Marker.
 */
package com.instacart.maps

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker

internal class ICMarkerImpl(
  private val marker: Marker
) : ICMarker {

  override fun setTag(tag: Any?) {
    // The tag lives on the Marker itself, so marker click listeners can read it back.
    marker.tag = tag
  }

  override fun setIcon(icon: BitmapDescriptor) {
    marker.setIcon(icon)
  }

  override fun setVisible(visible: Boolean) {
    marker.isVisible = visible
  }
}
