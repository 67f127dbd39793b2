/*
 * Holds one section of a pickup status screen as a Jackson-mapped data class. Each property is
 * bound to a snake_case JSON key and has an empty-string, empty-collection or null default. It
 * implements ICModule.Data, so it also carries tracking params and tracking event names.
 */
package com.instacart.client.api.pickup.status

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICTypedAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

data class ICPickupStatusSection(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("section_type") val sectionType: String = "",
    @JsonProperty("icon") val icon: String = "",
    @JsonProperty("header") val header: String = "",
    @JsonProperty("subheader") val subheader: String = "",
    @JsonProperty("typed_action") val action: ICTypedAction? = null,
    @JsonProperty("images") val images: List<ICImageModel> = listOf()
) : ICModule.Data {
    /**
     * sectionType is a plain String rather than an enum, so any value other than these five
     * constants is kept unchanged.
     */
    companion object {
        const val TYPE_EXPANDABLE = "expandable"
        const val TYPE_STACKED = "stacked"
        const val TYPE_EXPANDED = "expanded"
        const val TYPE_FLAT = "flat"
        const val TYPE_ORDER_ITEMS = "order_items"
    }
}
