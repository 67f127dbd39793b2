/*
 * Models the checkout's explicit tip section as Jackson-mapped data classes. Every field has a
 * default, so absent JSON keys yield empty values, and an all-default instance serves as the EMPTY
 * sentinel. Display-ready additional information is derived once at construction from the
 * rich-text list, or from plain text when that list is empty. Each tip step carries its own amount
 * bounds, and custom steps reformat their raw value through ICTipParser.userFormat.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText
import java.math.BigDecimal

data class ICExplicitTipData constructor(
    @JsonProperty("label") val label: String = "",
    @JsonProperty("additional_information") private val additionalInformation: String = "",
    @JsonProperty("formatted_additional_information") private val formattedAdditionalInformation: List<ICCheckoutLineItem.Content> = emptyList(),
    @JsonProperty("attributes") val attributes: List<String> = emptyList(),
    @JsonProperty("display_value") val displayValue: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("active_step_type") val activeStepType: String = "",
    @JsonProperty("steps") val tipOptions: List<TipOption> = emptyList(),
    @JsonProperty("description") val description: String = "",
    @JsonProperty("description_line") val descriptionLine: String = "",
    @JsonProperty("description_lines") val descriptionLines: List<DescriptionLine> = emptyList(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICTrackable {
    /**
     * Evaluated once at construction. When no rich text arrives, even an empty
     * additionalInformation produces a single-element list wrapping one empty Text.
     */
    val additionalInformationFormatted: List<ICFormattedText> = run {
        if (formattedAdditionalInformation.isNotEmpty()) {
            // Content entries with null text are dropped, so a non-empty source list can still
            // give an empty result.
            formattedAdditionalInformation.mapNotNull { it.text }
        } else {
            // we use regular additionalInformation if richtext version is unavailable.
            val fallbackFormattedText = listOf(
                ICFormattedText.Text(additionalInformation)
            )
            listOf(ICFormattedText(fallbackFormattedText))
        }
    }

    /**
     * One entry of the "steps" array; when the bounds are absent, they default to 0 and 100000.
     */
    data class TipOption(
        @JsonProperty("type") val type: String = "",
        @JsonProperty("attributes") val attributes: List<String> = emptyList(),
        @JsonProperty("label") val label: String = "",
        @JsonProperty("sublabel") val subLabel: String = "",
        @JsonProperty("amount") val amount: String = "",
        @JsonProperty("value") private val rawValue: String = "",
        @JsonProperty("percent") val percent: String = "",
        @JsonProperty("is_selected") val isSelected: Boolean = false,
        @JsonProperty("min_amount") val minAmount: BigDecimal = BigDecimal.ZERO,
        @JsonProperty("max_amount") val maxAmount: BigDecimal = BigDecimal(100_000),
    ) {
        @JsonIgnore
        val isCustom = type == "custom"

        /**
         * Only a type of exactly "custom" is reformatted; every other step exposes rawValue
         * unchanged.
         */
        @JsonIgnore
        val value = if (isCustom) {
            ICTipParser.userFormat(rawValue)
        } else {
            rawValue
        }
    }

    data class DescriptionLine constructor(
        @JsonProperty("text") val text: String = ""
    )

    /**
     * Uses data-class equality with EMPTY, so any field that differs from its default, tracking
     * params included, makes the section non-empty.
     */
    @get:JsonIgnore
    val isEmpty: Boolean
        get() = this == EMPTY

    @get:JsonIgnore
    val isNotEmpty: Boolean
        get() = !isEmpty

    companion object {
        const val NO_TIP = "no_tip"
        val EMPTY = ICExplicitTipData()
    }
}
