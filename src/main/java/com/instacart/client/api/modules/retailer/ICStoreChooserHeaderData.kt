/*
 * Holds the store chooser header payload as immutable data bound to JSON by Jackson, with each
 * @JsonProperty key mapped to one property. Every property has a default, so any key absent from
 * the JSON leaves an empty string, list or map, or ICTrackingParams.EMPTY. It implements
 * ICModule.Data through the overridden tracking params and event names. Categories nest
 * ICStoreChooserRetailerGrouping values.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * As a data class, its equals, hashCode and copy() cover all fifteen constructor properties.
 */
data class ICStoreChooserHeaderData(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("location_icon") val locationIcon: String = "",
    @JsonProperty("location") val location: String = "",
    @JsonProperty("lat_param_name") val latParamName: String = "",
    @JsonProperty("lon_param_name") val lonParamName: String = "",
    @JsonProperty("postal_code_param_name") val postalCodeParamName: String = "",
    @JsonProperty("address_id_param_name") val addressIdParamName: String = "",
    @JsonProperty("container_path") val containerPath: String = "",
    @JsonProperty("categories_label") val categoriesLabel: String = "",
    @JsonProperty("service_types") val serviceTypes: List<ICTypedAction> = listOf(),
    @JsonProperty("addresses") val addresses: List<ICV3Address> = listOf(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("active_category_label") val activeCategoryLabel: String = "",
    @JsonProperty("categories") val categories: List<ICStoreChooserRetailerGrouping> = listOf()
) : ICModule.Data {
    companion object {
        /**
         * Built purely from the defaults, with every string, list and map empty and tracking
         * params set to ICTrackingParams.EMPTY, so one shared instance can stand for a header with
         * no content.
         */
        val EMPTY = ICStoreChooserHeaderData()
    }
}
