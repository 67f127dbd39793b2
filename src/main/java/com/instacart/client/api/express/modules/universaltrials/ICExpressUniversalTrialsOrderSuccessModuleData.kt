/*
 * Holds the content of a universal-trials order-success module as read from JSON: formatted texts,
 * images and actions for an offer view and for a success view, plus tracking data. Each JSON key
 * is bound to a property through its JsonProperty annotation. Every property has a default of an
 * empty value, so the class can be built with no arguments at all.
 */
package com.instacart.client.api.express.modules.universaltrials

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Renaming a property leaves the JSON format unchanged, but editing an annotation's key changes
 * which JSON field fills it; for example, formatted_heading fills heading. The tracking properties
 * are overrides required by ICModule.Data.
 */
data class ICExpressUniversalTrialsOrderSuccessModuleData(
    @JsonProperty("formatted_heading") val heading: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_superheading") val superHeading: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("superheading_icon") val superHeadingIcon: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("formatted_incentive_text") val incentiveText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("plan_info") val planInfo: List<PlanInfo> = PlanInfo.EMPTY,

    @JsonProperty("formatted_disclaimer") val disclaimer: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_start_membership_button_text") val startMembershipButtonText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("start_membership_action") val startMembershipAction: ICAction = ICAction.EMPTY,

    @JsonProperty("formatted_success_heading") val successHeading: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_success_subheading") val successSubHeading: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_success_continue_text") val successContinueText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_dismiss_button_text") val dismissButtonText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("formatted_error_text") val errorText: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("dismiss_action") val dismissAction: ICAction = ICAction.EMPTY,

    @JsonProperty("formatted_offer_expiration") val offerExpiration: ICFormattedText = ICFormattedText.EMPTY,

    @JsonProperty("background_image_mobile") val backgroundImage: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("success_background_image_mobile") val successBackgroundImage: ICImageModel = ICImageModel.EMPTY,

    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,

    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {

    // One row of plan details, given as a formatted key and value pair; each side defaults to
    // empty text.
    data class PlanInfo(
        @JsonProperty("key") val key: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("value") val value: ICFormattedText = ICFormattedText.EMPTY,
    ) {
        companion object {
            /**
             * This is an empty list rather than a single empty PlanInfo, because it serves as the
             * default for the planInfo list.
             */
            val EMPTY: List<PlanInfo> = emptyList()
        }
    }
}
