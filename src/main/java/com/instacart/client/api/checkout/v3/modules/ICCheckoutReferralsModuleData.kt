/*
 * Carries only the tracking params and event-name map that ICModule.Data requires for the checkout
 * referrals module; both default to empty, so the class can be built with no arguments.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

public data class ICCheckoutReferralsModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data
