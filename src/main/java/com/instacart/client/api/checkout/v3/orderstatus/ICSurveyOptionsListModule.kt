/*
 * Models a survey module that Jackson reads from JSON: a title, a subtitle and a list of options,
 * each with a label, a value, a free-form text switch with default text, and its own tracking
 * data. Every property has a default, so any missing key leaves an empty string, list, map or
 * tracking params.
 */
package com.instacart.client.api.checkout.v3.orderstatus

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICSurveyOptionsListModule(
    @JsonProperty("title") val title: String = "",
    @JsonProperty("subtitle") val subtitle: String = "",
    @JsonProperty("survey_options") val surveyOptions: List<SurveyOption> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    data class SurveyOption(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("value") val value: ICValue = ICValue.EMPTY,
        @JsonProperty("show_freeform") val showFreeform: Boolean = false,
        @JsonProperty("freeform_default_text") val freeformDefaultText: String = "",
        @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
    ) : ICTrackable

    /**
     * Every option value is parsed by ICValueDeserializer, so a JSON number, object or array
     * becomes an empty value rather than being bound directly.
     */
    @JsonDeserialize(using = ICValueDeserializer::class)
    data class ICValue(val value: String = "") {
        companion object {
            val EMPTY = ICValue()
        }
    }
}
