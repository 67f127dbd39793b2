/*
 * Holds server-provided settings for a checkout step that takes a birth date, with terms lines, a
 * reminder and optional compliance education, mapped from snake_case JSON keys through Jackson
 * annotations. Every constructor parameter has a default, so an instance can be built with any
 * subset of values. The date-input settings and the compliance education are nested value types.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * The properties marked override fulfil the ICCheckoutStepModuleData contract. The rest are
 * specific to this step.
 */
data class ICCheckoutAlcoholModuleData (
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("expanded_title") override val expandedTitle: String = "",
    @JsonProperty("formatted_description") override val formattedDescription: ICFormattedText? = null,
    @JsonProperty("description_lines") override val descriptionLines: List<String> = emptyList(),
    @JsonProperty("icon") override val icon: String = "",
    @JsonProperty("resource_path") override val resourcePath: String = "",
    @JsonProperty("required_params_message") override val requiredParamsMessage: Map<String, String> = emptyMap(),
    @JsonProperty("current_order_async_data_dependencies") override val orderDependencies: List<String> = emptyList(),
    @JsonProperty("param_reset_dependencies") override val paramResetDependencies: List<String> = emptyList(),
    @JsonProperty("flow") override val flow: String = "",
    @JsonProperty("editable") override val isEditable: Boolean = false,
    @JsonProperty("param_name") override val paramName: String = "",
    @JsonProperty("default_date_of_birth") val defaultDateOfBirth: String? = null,
    @JsonProperty("preselected_user_birthday") val preselectedUserBirthday: String? = null,
    @JsonProperty("terms_lines") val termLines: List<String> = emptyList(),
    @JsonProperty("date_input_attributes") val dateInputAttributes: DateInputAttributes = DateInputAttributes.EMPTY,
    @JsonProperty("reminder") val reminder: String = "",
    @JsonProperty("show_education_on_complete") val showEducationOnComplete: Boolean = false,
    @JsonProperty("compliance_education") val complianceEducation: ComplianceEducation? = null
) : ICCheckoutStepModuleData {
    // Holds the title, format, bounds and error texts for the date input, all stored as plain
    // strings.
    data class DateInputAttributes(
        @JsonProperty("title") val title: String = "",
        @JsonProperty("format") val format: String = "",
        @JsonProperty("upper_bound") val upperBound: String = "",
        @JsonProperty("lower_bound") val lowerBound: String = "",
        @JsonProperty("error") val error: Map<String, String> = emptyMap()
    ) {
        /**
         * Uses data-class structural equality, so any instance whose five fields all equal the
         * defaults counts as empty, not only the EMPTY object itself. For example,
         * DateInputAttributes(title = "") is empty, while one with a non-blank format is not.
         */
        fun isEmpty() = this == EMPTY

        fun isNotEmpty() = !isEmpty()

        companion object {
            // The default for dateInputAttributes, so callers test isNotEmpty rather than null.
            val EMPTY = DateInputAttributes()
        }
    }

    // Unlike DateInputAttributes, its absence in the parent is a null value, not an EMPTY
    // sentinel.
    data class ComplianceEducation(
        @JsonProperty("leading_image") val leadingImage: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("trailing_icon") val trailingIcon: String = "",
        @JsonProperty("info_action") val infoAction: ICAction = ICAction.EMPTY,
        @JsonProperty("text") val text: String = "",
    )
}
