/*
 * Describes an info modal as module data: image, header, subheader, body text, confirm and dismiss
 * button labels, and savings line items. Jackson binds each snake_case key to a field, and every
 * field defaults to empty, so a partial response still builds.
 */
package com.instacart.client.api.express.modules.universaltrials

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.text.ICFormattedText

data class ICExpressUniversalTrialsInfoModalModuleData(
    @JsonProperty("image")
    val image: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("header_formatted")
    val header: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("subheader_formatted")
    val subHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("text")
    val text: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("button_text_formatted")
    val positiveCtaButton: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("dismiss_button_text_formatted")
    val negativeCtaButton: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("line_items")
    val savingsLineItems: List<SavingRow> = emptyList(),
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap()
) : ICModule.Data {
    /**
     * One line item, pairing the label from text_formatted with the value from value_formatted.
     */
    data class SavingRow(
        @JsonProperty("text_formatted")
        val savingText: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("value_formatted")
        val savingValue: ICFormattedText = ICFormattedText.EMPTY
    )

    companion object {
        /**
         * Shared all-default instance, equal by value to any all-empty modal.
         */
        val EMPTY = ICExpressUniversalTrialsInfoModalModuleData()
    }
}
