/*
 * Carries the payload of an action that adds a retailer loyalty card: retailer and partner ids,
 * program name, instructions, input label and source type. It also carries the tracking data that
 * ICAction.Data requires.
 */
package com.instacart.client.api.express.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams

/**
 * Every string defaults to empty, so a payload built with no arguments is still constructible, and
 * a missing value looks the same as an empty one.
 */
data class ICAddLoyaltyCardData(
    @JsonProperty("retailer_id")
    val retailerId: String = "",
    @JsonProperty("v4_partner_id")
    val v4PartnerId: String = "",
    @JsonProperty("v4_loyalty_program_name")
    val v4LoyaltyProgramName: String = "",
    @JsonProperty("v4_loyalty_instructions")
    val v4LoyaltyInstructions: String = "",
    @JsonProperty("v4_loyalty_input_label")
    val v4LoyaltyInputLabel: String = "",
    @JsonProperty("source_type")
    val sourceType: String = "",
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
