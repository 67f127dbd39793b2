/*
 * Keeps a pickup location's coordinates as the strings received and exposes each one parsed into a
 * Double.
 */
package com.instacart.client.api.orders.v2

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.logging.ICLog
import java.io.Serializable

data class ICPickupLatLon(@JsonProperty("latitude") private val latitudeString: String = "",
                          @JsonProperty("longitude") private val longitudeString: String = "") : Serializable {
    /**
     * Runs during construction, after the constructor properties are set, so each coordinate is
     * parsed only once; a string that fails to parse, such as "abc", is logged and becomes 0.0.
     */
    val latitude = initialize(latitudeString)
    val longitude = initialize(longitudeString)

    fun initialize(coordinate: String): Double {
        var initializedCoordinate = 0.0
        try {
            initializedCoordinate = coordinate.toDouble()
        } catch (e: NumberFormatException) {
            ICLog.e(e)
        }
        return initializedCoordinate
    }

}
