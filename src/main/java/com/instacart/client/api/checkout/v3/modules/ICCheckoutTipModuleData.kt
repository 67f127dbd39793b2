/*
 * Jackson-mapped payload for the checkout tip module. Each property reads the JSON key named in
 * its @JsonProperty and has a Kotlin default for when none is supplied: an empty Animation, an
 * EMPTY constant or an empty collection, never null. It meets ICModule.Data by exposing tracking
 * params and event names.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICExplicitTipData
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCheckoutTipModuleData(
    @JsonProperty("img")
    val image: Animation = Animation(),
    @JsonProperty("inline_img")
    val inlineImage: Animation = Animation(),
    @JsonProperty("explicit_tip")
    val explicitTip: ICExplicitTipData = ICExplicitTipData.EMPTY,
    @JsonProperty("formatted_disclaimers")
    val formattedDisclaimers: List<ICFormattedText> = emptyList(),
    @JsonProperty("create_order_label_action")
    val createOrderLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    /**
     * Alt text plus an animation path. Both default to an empty string, so image and inlineImage
     * start out with two empty strings.
     */
    data class Animation(
        @JsonProperty("alt")
        val alt: String = "",
        @JsonProperty("animation_path")
        val animationPath: String = ""
    )
}
