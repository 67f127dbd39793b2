/*
 * Carries one item-change module mapped from JSON keys: the original and substitute shopped items,
 * header and substitute texts, the approve and other responses with their actions, confirmation
 * text and icon, and data dependencies for loading. Each property has an empty default, and the
 * header icon name and color are paired into one derived value.
 */
package com.instacart.client.api.order.changes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICDataDependency
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.modules.ICModule

data class ICOrderStatusOrderItemChange(
    @JsonProperty("approve_response_text") val approveResponseText: String = "",
    @JsonProperty("approve_response_action") val approveResponseAction: ICAction = ICAction.EMPTY,
    @JsonProperty("other_response_text") val otherResponseText: String = "",
    @JsonProperty("other_response_action") val otherResponseAction: ICAction = ICAction.EMPTY,
    @JsonProperty("header_icon") val headerIcon: String = "",
    @JsonProperty("header_icon_color") val headerIconColor: String = "",
    @JsonProperty("header_text") val headerText: String = "",
    @JsonProperty("item") val item: ICShoppedItem = ICShoppedItem.EMPTY,
    @JsonProperty("substitute_item") val substituteItem: ICShoppedItem = ICShoppedItem.EMPTY,
    @JsonProperty("response_confirmation_icon") val responseConfirmationIcon: String = "",
    @JsonProperty("response_confirmation_text") val responseConfirmationText: String = "",
    @JsonProperty("substitute_text") val substituteText: String = "",
    @JsonProperty("loading_data_dependencies") val loadingDataDependencies: List<ICDataDependency> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    /**
     * Built once at construction from headerIcon and headerIconColor. It sits outside the primary
     * constructor, so equals, hashCode and toString leave it out, and copy rebuilds it from the
     * copied values. JsonIgnore keeps it out of the JSON mapping, so it is never read from or
     * written as a key.
     */
    @JsonIgnore
    val icon = ICColoredIcon(headerIcon, headerIconColor)
}
