package com.instacart.client.autosuggest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The retailer and service that suggestions are fetched for when search is opened from a store.
 */
@Parcelize
data class ICAutosuggestRetailerConfig(
  val retailerId: String,
  val slug: String,
  val postalCode: String,
  val serviceType: ServiceType,
  val pickupRetailerLocationId: String? = null,
) : Parcelable {
  enum class ServiceType { DELIVERY, PICKUP }
}
