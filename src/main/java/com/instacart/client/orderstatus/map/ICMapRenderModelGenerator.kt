package com.instacart.client.orderstatus.map

import com.google.android.gms.maps.model.LatLng
import com.instacart.client.graphql.core.fragment.Coordinates

/**
 * Builds the order status map's markers: the customer's address and the shopper's location.
 */
class ICMapRenderModelGenerator {
    // No coordinates, no marker.
    fun toMarker(coordinates: Coordinates?, id: String, title: String?): ICMarkerState? {
        return coordinates?.let { ICMarkerState(id, LatLng(it.latitude, it.longitude), title) }
    }

    // A blank shopper name leaves the marker without a title.
    fun String?.toShopperTitle(): String? = this?.takeIf { it.isNotBlank() }
}
