package com.instacart.client.api

/**
 * A point on the map, in degrees.
 */
data class ICLatLng(
    override val latitude: Double,
    override val longitude: Double
) : ICHasLatLng
