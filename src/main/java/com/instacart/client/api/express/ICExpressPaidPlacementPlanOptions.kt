/*
 * Holds a module payload that offers paid plans a user can opt into, together with a header and
 * disclaimers. Jackson maps each snake_case JSON key onto one property. Any absent key falls back
 * to an empty default, so a partial payload still builds.
 */
package com.instacart.client.api.express

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The tracking params and event names implement ICModule.Data; the other fields are specific to
 * this module.
 */
data class ICExpressPaidPlacementPlanOptions(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("header_formatted")
    val headerFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("eligible_plans")
    val eligiblePlans: List<EligiblePlan> = listOf(),
    @JsonProperty("disclaimers")
    val disclaimers: List<ICFormattedText> = listOf()
) : ICModule.Data {
    /**
     * One offered plan: its formatted header and details, its identifier, and the text and action
     * used to opt in.
     */
    data class EligiblePlan(
        @JsonProperty("header_formatted")
        val headerFormatted: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("details_formatted")
        val detailsFormatted: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("plan_id")
        val planId: String = "",
        @JsonProperty("opt_in_text")
        val optInText: String = "",
        @JsonProperty("opt_in_action")
        val optInAction: ICAction = ICAction.EMPTY
    )
}
