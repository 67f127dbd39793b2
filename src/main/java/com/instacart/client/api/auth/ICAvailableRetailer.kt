/*
 * Models a retailer with a name, logo, action, slug and availability badges, mapped from
 * snake_case JSON keys. Every field defaults to an empty value, and a derived flag combines the
 * availability fields.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.api.retailer.ICRetailerItemAvailability

data class ICAvailableRetailer(
    @JsonProperty("id")
    val id: String = "",

    @JsonProperty("formatted_name")
    val name: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("logo")
    val logo: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,

    @JsonProperty("slug")
    val slug: String = "",

    @JsonProperty("item_availability_badge")
    val itemAvailability: ICRetailerItemAvailability = ICRetailerItemAvailability.EMPTY,

    @JsonProperty("service_type_badges")
    val serviceTypeBadges: List<ICBadge> = emptyList()
) {
    /**
     * True only when itemAvailability differs from the EMPTY sentinel and at least one
     * service-type badge exists. For example, populated availability with no badges gives false.
     */
    val hasAvailabilityData: Boolean
        /**
         * JsonIgnore keeps this computed getter out of Jackson serialization.
         */
        @JsonIgnore
        get() = itemAvailability != ICRetailerItemAvailability.EMPTY && serviceTypeBadges.isNotEmpty()
}
