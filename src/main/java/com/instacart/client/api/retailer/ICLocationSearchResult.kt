/*
 * A location search result is either a saved user address identified by id, or a predicted postal
 * code with optional coordinates.
 */
package com.instacart.client.api.retailer

sealed class ICLocationSearchResult {
  data class UserAddress(
    val addressId: String,
  ) : ICLocationSearchResult()

  data class PredictedPostalCode(
    val postalCode: String,
    val lat: Double? = null,
    val lon: Double? = null,
  ) : ICLocationSearchResult() {

    fun haveLatLon(): Boolean = lat != null && lon != null
  }
}
