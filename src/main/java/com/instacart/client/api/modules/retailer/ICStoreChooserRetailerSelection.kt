/*
 * Holds one retailer entry in a store chooser, mapped from JSON keys by the @JsonProperty
 * annotations, and satisfies ICModule.Data through its overridden tracking properties. Every
 * constructor parameter has a default, so a no-argument call builds an all-empty instance.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICIconModel
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.api.retailer.ICRetailerItemAvailability

/**
 * The icon is the only nullable property; each other one falls back to an empty string, an empty
 * list or map, or its type's EMPTY constant.
 */
data class ICStoreChooserRetailerSelection(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("description") val description: String = "",
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("service_type_badges") val serviceTypeBadges: List<ICBadge> = listOf(),
    @JsonProperty("item_availability_badge") val itemAvailability: ICRetailerItemAvailability = ICRetailerItemAvailability.EMPTY,
    @JsonProperty("status_badges") val statusBadges: List<ICBadge> = listOf(),
    @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("icon") val icon: ICIconModel? = null,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf()
) : ICModule.Data {
  companion object {
    /**
     * Built from the defaults; as a data class compares by property, any instance with all default
     * values equals EMPTY.
     */
    val EMPTY: ICStoreChooserRetailerSelection = ICStoreChooserRetailerSelection()
  }
}
