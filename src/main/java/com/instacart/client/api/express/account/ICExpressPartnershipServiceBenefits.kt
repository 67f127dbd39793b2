/*
 * Holds a benefits module payload, with each JSON key mapped to a property by its JsonProperty
 * name, and implements ICModule.Data so it carries tracking params and event names. Every property
 * defaults to an empty value, so the no-argument constructor builds EMPTY. Nested Benefit items
 * fill offerBenefitsList.
 */
package com.instacart.client.api.express.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressPartnershipServiceBenefits(
    @JsonProperty("formatted_header") val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_subheader") val subHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_disclaimer") val disclaimer: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("express_logo") val expressLogo: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("express_value_props_list") val valuePropsList: List<ICExpressValueProp> = listOf(),
    @JsonProperty("express_value_props_formatted_header") val valuePropsHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("express_value_props_formatted_subheader") val valuePropsSubHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("offer_benefits") val offerBenefitsList: List<Benefit> = listOf(),
    @JsonProperty("express_action") val expressAction: ICAction = ICAction.EMPTY,
    @JsonProperty("express_action_text") val expressActionText: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    companion object {
        /**
         * Data-class equality is structural, so an instance equals EMPTY only when every property,
         * including the lists and the map, equals its default.
         */
        val EMPTY = ICExpressPartnershipServiceBenefits()
    }

    /**
     * One entry of offer_benefits; its icon is kept as a plain string, unlike expressLogo, which
     * is an ICImageModel.
     */
    data class Benefit(
        @JsonProperty("icon") val iconUrl: String = "",
        @JsonProperty("formatted_header") val header: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("formatted_description") val description: ICFormattedText = ICFormattedText.EMPTY
    )
}
