/*
 * Lets a type expose a coordinate pair as latitude and longitude doubles.
 */
package com.instacart.client.api

interface ICHasLatLng {
    val latitude: Double
    val longitude: Double
}
