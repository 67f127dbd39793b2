/*
 * Carries the tab links of a tabbed module, read from the JSON key "modules", along with the
 * tracking fields. Every property has a default, so a no-argument construction yields empty
 * values.
 */
package com.instacart.client.api.modules.nav

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICModuleTabNavigationData(
    @JsonProperty("modules") val modules: List<ICModuleTabLink> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
