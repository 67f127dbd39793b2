/*
 * Jackson-mapped ICAction.Data payload that holds only tracking parameters and event names, each
 * defaulting to empty when its JSON key is absent.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams

data class ICNavigateToReportIssuesData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data
