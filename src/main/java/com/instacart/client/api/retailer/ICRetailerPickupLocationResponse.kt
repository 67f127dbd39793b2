/*
 * Holds the pickup-location map response: candidate locations, an empty-state payload, the active
 * location, a guessed zip, the map center and zoom, saved addresses and tracking data. Every
 * property has a default, so keys missing from the JSON become empty lists or maps or the nested
 * EMPTY values rather than null. mapCenter turns the center into an ICLatLng, and hides the
 * default center.
 */
package com.instacart.client.api.retailer

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICLatLng
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.logging.ICLog

data class ICRetailerPickupLocationResponse(
  @JsonProperty("pickup_locations") val pickupLocations: List<ICRetailerPickupLocation> = listOf(),
  @JsonProperty("empty_location") val emptyLocation: ICRetailerNoPickupLocations = ICRetailerNoPickupLocations.EMPTY,
  @JsonProperty("active_location") val activeLocation: ICPickupMapActiveLocation = ICPickupMapActiveLocation.EMPTY,
  @JsonProperty("guess_zip") val guessZip: ICPickupGuessZip = ICPickupGuessZip.EMPTY,
  @JsonProperty("center") val center: Coordinates = Coordinates.EMPTY,
  @JsonProperty("zoom") val zoom: Double = 0.0,
  @JsonProperty("addresses") val addresses: List<ICV3Address> = listOf(),

  @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
  @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICTrackable {

  companion object {
    val EMPTY: ICRetailerPickupLocationResponse = ICRetailerPickupLocationResponse()
  }

  data class ICPickupMapActiveLocation(
    @JsonProperty("location") val location: String = "",
    @JsonProperty("coordinates") val coordinates: Coordinates = Coordinates.EMPTY
  ) {
    companion object {
      val EMPTY: ICPickupMapActiveLocation = ICPickupMapActiveLocation()
    }
  }

  data class Coordinates(
    @JsonProperty("lat") val lat: Double = 0.0,
    @JsonProperty("lon") val lon: Double = 0.0
  ) {
    companion object {
      val EMPTY: Coordinates = Coordinates()
    }
  }

  /**
   * Derived value only; JsonIgnore on the getter keeps it out of serialized JSON.
   */
  @get:JsonIgnore
  val mapCenter: ICLatLng?
    get() = try {
      // Data-class equality compares by value, so a center of exactly lat 0.0, lon 0.0 counts as
      // unset and yields null.
      if (center != Coordinates.EMPTY) {
        ICLatLng(center.lat, center.lon)
      } else {
        null
      }
    } catch (e: Exception) {
      ICLog.e(e)
      null
    }
}
