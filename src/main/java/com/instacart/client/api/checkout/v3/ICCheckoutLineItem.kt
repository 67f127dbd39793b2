/*
 * Jackson-bound checkout line item: label and value as plain and formatted text, optional icons
 * and additional information. The two raw additional-information fields are private and read only
 * in init, which merges them into one list of formatted text for callers.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICActionableIcon
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.modules.text.ICFormattedText

data class ICCheckoutLineItem(
    @JsonProperty("label")
    val label: String = "",
    @JsonProperty("label_formatted")
    val labelFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("value")
    val value: String = "",
    @JsonProperty("value_formatted")
    val valueFormatted: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("additional_information")

    private val rawAdditionalInformation: String? = null,
    @JsonProperty("formatted_additional_information")

    private val rawFormattedAdditionalInformation: List<Content>? = null,
    @JsonProperty("actionable_icon")
    val actionableIcon: ICActionableIcon? = null,
    @JsonProperty("icon")
    val icon: ICColoredIcon = ICColoredIcon.EMPTY
) {

    // Prefers the formatted entries; otherwise wraps the plain text, if any.
    val additionalInformationFormatted: List<ICFormattedText>
    init {
        additionalInformationFormatted = if (rawFormattedAdditionalInformation != null) {
            // Entries whose content is null are dropped. A present but empty list gives an empty
            // result, and the plain text is then ignored.
            rawFormattedAdditionalInformation.mapNotNull { it.text }
        } else if (rawAdditionalInformation != null) {
            // The whole string becomes one text run inside one formatted text, so the list holds
            // exactly one element.
            listOf(ICFormattedText(listOf(ICFormattedText.Text(rawAdditionalInformation))))
        } else {
            emptyList()
        }
    }

    /**
     * Holds one JSON element's "content" object.
     */
    data class Content(
        @JsonProperty("content")
        val text: ICFormattedText? = null
    )
}
