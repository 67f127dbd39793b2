/*
 * Describes one map marker by id, optional position and title.
 */
package com.instacart.client.orderstatus.map

import com.google.android.gms.maps.model.LatLng

data class ICMarkerState(
    val id: String,
    val latLon: LatLng?,
    val title: String?
)
