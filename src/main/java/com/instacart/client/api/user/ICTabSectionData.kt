/*
 * Jackson-bound extra tab data: tracking values for ICTrackable plus beacon, tooltip text and
 * nested tooltip details.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams

data class ICTabSectionData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("beacon_visible") val beaconVisible: Boolean = false,
    @JsonProperty("tooltip_text") val tooltipText: String = "",
    @JsonProperty("label") val label: String = "",
    @JsonProperty("tooltip_data") val tooltipData: ICTooltipData = ICTooltipData()
) : ICTrackable
