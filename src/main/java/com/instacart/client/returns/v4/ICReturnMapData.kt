package com.instacart.client.returns.v4

import com.instacart.client.graphql.core.fragment.Coordinates

/**
 * Data needed to render a return location map
 */
data class ICReturnMapData(
    val address: String,
    val googleMapsUrl: String?,
    val zoomLevel: Int,
    val center: Coordinates,
    val errorMessage: String
)
