/*
 * Carries a module that lists express memberships to choose between, decoded by Jackson, together
 * with the tracking data each module supplies.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.express.tiers.model.ICExpressMembership
import com.instacart.client.api.modules.ICModule

data class ICMembershipChoiceData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, @JvmSuppressWildcards String> = mapOf(),
    @JsonProperty("memberships")
    val memberships: List<ICExpressMembership> = listOf(),
    @JsonProperty("selected_item")
    val selectedItem: Int = 0
) : ICModule.Data
