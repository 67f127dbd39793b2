/*
 * Describes a retailers list module read from JSON, carrying retailer logo images and tracking
 * values.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule

/**
 * Implements only module data, with no dynamic requirements, and each field defaults to empty when
 * its key is absent.
 */
data class ICAuthenticateRetailersListData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("retailer_logo_images") val retailerLogoImages: List<ICImageModel> = emptyList(),
) : ICModule.Data
