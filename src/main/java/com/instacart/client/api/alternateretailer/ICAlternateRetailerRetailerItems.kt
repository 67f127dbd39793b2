/*
 * Carries an alternate retailer's items for a module: the retailer logo, formatted terms, a
 * primary action, a dismiss action and the item list, alongside the tracking fields that
 * ICModule.Data requires. Jackson fills each property from its snake_case key.
 */
package com.instacart.client.api.alternateretailer

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * An absent key falls back to an EMPTY object or an empty list rather than null.
 */
data class ICAlternateRetailerRetailerItems(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("retailer_logo") val retailerLogo: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("dismiss_action") val dismissAction: ICAction = ICAction.EMPTY,
    @JsonProperty("formatted_terms") val terms: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("items") val items: List<ICV3Item> = emptyList(),
) : ICModule.Data
