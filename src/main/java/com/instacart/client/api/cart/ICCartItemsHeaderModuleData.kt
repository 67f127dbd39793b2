/*
 * Carries a cart items module's header text, read from the JSON key formatted_header into title,
 * along with the tracking params and event names that ICModule.Data requires; any key that is
 * absent yields an empty value.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCartItemsHeaderModuleData(
    @JsonProperty("formatted_header")
    val title: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
