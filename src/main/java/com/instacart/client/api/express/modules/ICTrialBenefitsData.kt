/*
 * Holds the trial-benefits module payload, with each JSON key bound to a property by @JsonProperty
 * and tracking data carried through ICModule.Data.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.api.modules.ICModule

/**
 * Every property has a default, so the class can be built with no arguments. The two images
 * default to null, while the rest fall back to EMPTY objects, empty collections or an empty
 * string.
 */
data class ICTrialBenefitsData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),

    @JsonProperty("action")
    val action: ICAction = ICAction.EMPTY,

    @JsonProperty("bullets")
    val bullets: List<ICBulletRowV3> = listOf(),

    @JsonProperty("cta")
    val cta: String = "",

    @JsonProperty("mobile_basil_image")
    val mobileBasilImage: ICBackendImage? = null,

    @JsonProperty("mobile_tomato_image")
    val mobileTomatoImage: ICBackendImage? = null,

    @JsonProperty("header")
    val header: ICTextObjectV3 = ICTextObjectV3.EMPTY
) : ICModule.Data
