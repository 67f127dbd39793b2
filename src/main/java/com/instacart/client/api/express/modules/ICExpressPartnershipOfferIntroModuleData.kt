/*
 * Describes the intro module for an Express partnership offer as Jackson decodes it from
 * snake_case keys. It holds a header, a subheader, a list of subheader lines, a logo, primary and
 * dismiss actions, and the terms text with its header, plus the tracking data from ICModule.Data.
 * Every property defaults to an EMPTY or empty value, so absent keys give blank content.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * This is a plain class, unlike the footer data, so two instances with equal fields are not equal
 * and there is no copy().
 */
class ICExpressPartnershipOfferIntroModuleData(
    @JsonProperty("formatted_header")
    val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_subheader")
    val subHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_subheader_list")
    val formattedSubheaderList: List<ICFormattedText> = emptyList(),
    @JsonProperty("express_logo")
    val expressLogo: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("primary_action")
    val primaryAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("optional_dismiss_action")
    val optionalDismissAction: ICLabelledAction = ICLabelledAction.EMPTY,
    @JsonProperty("terms_and_conditions")
    val termsAndConditions: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("formatted_terms_and_conditions_header")
    val formattedTermsAndConditionsHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
) : ICModule.Data {

  companion object {
    /**
     * Built purely from the constructor defaults. Because equals is not overridden, comparing
     * against EMPTY matches only this same instance.
     */
    val EMPTY = ICExpressPartnershipOfferIntroModuleData()
  }
}
