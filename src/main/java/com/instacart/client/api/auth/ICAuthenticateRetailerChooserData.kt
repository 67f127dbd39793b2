/*
 * Describes a retailer chooser module read from JSON: the retailers on offer and the action to run
 * when one is picked, alongside tracking values.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.dynamicdata.DynamicallyRequires
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.modules.ICModule

/**
 * Here dynamicallyRequires comes from its own JSON key and defaults to an empty list, and every
 * other field likewise falls back to an empty value.
 */
data class ICAuthenticateRetailerChooserData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("dynamically_requires") override val dynamicallyRequires: List<ICDynamicallyRequires> = emptyList(),
    @JsonProperty("retailer_select_action") val retailerSelectAction: ICAction = ICAction.EMPTY,
    @JsonProperty("retailers") val retailers: List<ICAvailableRetailer> = emptyList(),
) : ICModule.Data, DynamicallyRequires
