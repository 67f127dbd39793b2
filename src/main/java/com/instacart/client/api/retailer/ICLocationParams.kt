/*
 * Holds location search parameters, built from either an app address or an Android geocoder
 * Address, and flattens them into a string-keyed map through toMap.
 */
package com.instacart.client.api.retailer

import androidx.collection.ArrayMap
import com.instacart.client.api.address.ICV3Address
import android.location.Address

data class ICLocationParams(
  val zip: String = "",
  val lat: Double? = null,
  val lon: Double? = null,
  val addressLine1: String = "",
  val city: String? = null,
  val state: String? = null
) {

  /**
   * zip and addressLine1 are always put in the map, even when empty; lat, lon, city and state are
   * put in only when they are non-null.
   */
  fun toMap(): ArrayMap<String, Any?> {
    val result = ArrayMap<String, Any?>()
    result["zip"] = zip
    if (lat != null) {
      result["lat"] = lat
    }
    if (lon != null) {
      result["lon"] = lon
    }
    if (city != null) {
      result["city"] = city
    }
    if (state != null) {
      result["state"] = state
    }
    result["addressLine1"] = addressLine1
    return result
  }

  companion object {
    fun fromAddress(address: ICV3Address): ICLocationParams {
      return ICLocationParams(
        zip = address.zipCode,
        lat = address.latitude,
        lon = address.longitude,
        addressLine1 = address.addressLine1,
        city = address.city,
        state = address.state
      )
    }

    /**
     * A null postal code becomes an empty zip. addressLine1 joins featureName and thoroughfare
     * with a space and skips nulls, so "12" and "Main St" give "12 Main St".
     */
    fun fromAddress(address: Address): ICLocationParams {
      return ICLocationParams(
        zip = address.postalCode ?: "",
        lat = address.latitude,
        lon = address.longitude,
        addressLine1 = listOfNotNull(address.featureName, address.thoroughfare).joinToString(" "),
        city = address.locality,
        state = address.adminArea
      )
    }
  }
}
