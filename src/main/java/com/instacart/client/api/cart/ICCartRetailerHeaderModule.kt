/*
 * A Jackson-mapped data class holding the cart header for one retailer: a formatted message with
 * optional progress, background colour and icon, the retailer, a total string, an action and an
 * actionable icon. It also carries the tracking params and event names that ICModule.Data
 * requires. Every property has a default. Non-null ones fall back to an EMPTY constant, an empty
 * string or false, so a default instance is fully populated.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICActionableIcon
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.cart.action.ICLabeledAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICRetailer

/**
 * formattedMessageProgress and messageBackgroundColor are the only nullable properties, so only
 * they can be null when their JSON keys are missing.
 */
data class ICCartRetailerHeaderModule(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("formatted_message")
    val formattedMessage: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_message_progress")
    val formattedMessageProgress: Double? = null,
    @JsonProperty("message_background_color")
    val messageBackgroundColor: String? = null,
    @JsonProperty("retailer")
    val retailer: ICRetailer = ICRetailer.EMPTY,
    @JsonProperty("total")
    val total: String = "",
    @JsonProperty("action")
    val action: ICLabeledAction = ICLabeledAction.EMPTY,
    @JsonProperty("actionable_icon")
    val actionableIcon: ICActionableIcon = ICActionableIcon.EMPTY,
    @JsonProperty("message_icon")
    val messageIcon: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("bottom_border_disabled")
    val bottomBorderDisabled: Boolean = false,
    @JsonProperty("show_faster_eta_placement")
    val showFasterEtaPlacement: Boolean = false,
) : ICModule.Data
