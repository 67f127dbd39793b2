/*
 * Account-section module payload read by Jackson, overriding the parent's tracking, header and
 * section members and adding a formatted header.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Both header and formattedHeader may arrive; with neither present both stay null and sections is
 * empty.
 */
data class ICSimpleAccountSectionData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("header") override val header: ICStringOrFormattedText? = null,
    @JsonProperty("sections") override val sections: List<ICAccountSectionRow> = emptyList(),

    @JsonProperty("formatted_header") val formattedHeader: ICFormattedText? = null
) : ICAccountSectionsModuleData()
