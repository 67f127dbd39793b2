/*
 * Describes a banner module holding a title, an action and a width flag, mapped from JSON keys,
 * with tracking data exposed through the ICModule.Data overrides.
 */
package com.instacart.client.api.modules.replacement

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICOrderSuccessReplacementsApprovalBanner(
    @JsonProperty("title")
    val title: String = "",
    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,
    @JsonProperty("fullWidth")
    val fullWidth: Boolean = false,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
