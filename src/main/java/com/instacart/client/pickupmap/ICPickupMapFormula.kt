package com.instacart.client.pickupmap

import androidx.annotation.DrawableRes
import com.instacart.client.api.ICLatLng
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

/**
 * The map of a pickup location chooser: a tapped marker becomes the focused location.
 */
class ICPickupMapFormula : StatelessFormula<ICPickupMapFormula.Input, ICPickupMapRenderModel>() {

  class Input(
    val markers: List<ICMarkerState>,
    val userLocation: ICMapLocation?,
    @DrawableRes val userLocationIcon: Int,
    val center: ICLatLng?,
    val zoom: Float,
    val focusedMarker: ICMarkerState?,
    val onMarkerFocused: (ICFocusedPickupLocationState) -> Unit,
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICPickupMapRenderModel> {
    return Evaluation(
      output = ICPickupMapRenderModel(
        markers = input.markers,
        userLocation = input.userLocation,
        userLocationIcon = input.userLocationIcon,
        center = input.focusedMarker?.latLng ?: input.center,
        zoom = input.zoom,
        focusedMarker = input.focusedMarker,
        onMarkerTapped = context.eventCallback { marker: ICMarkerState ->
          transition { input.onMarkerFocused(ICFocusedPickupLocationState(marker.id, marker.position)) }
        },
      )
    )
  }
}
