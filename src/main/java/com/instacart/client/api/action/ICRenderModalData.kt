/*
 * Jackson-mapped data for showing a modal: an outer action payload wraps a Modal with header,
 * image, formatted body lines, primary and dismiss actions and an optional checkbox. Every field
 * has a default, so an absent key leaves a default value rather than null, except the checkbox,
 * which stays null. Both levels carry tracking params and event names.
 */
package com.instacart.client.api.action

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

data class ICRenderModalData(
    @JsonProperty("modal") val modal: Modal = Modal.EMPTY,
    @JsonProperty("dismiss_label_action") override val dismissLabelAction: ICLabelledAction = modal.dismissLabelAction,
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
) : ICRenderModal() {
    data class Modal(
        @JsonProperty("dismiss_label_action") val dismissLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("header") val header: String = "",
        @JsonProperty("primary_label_action") val primaryLabelAction: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("formatted_body_lines") val formattedBodyLines: List<ICFormattedText> = listOf(),
        @JsonProperty("checkbox") val checkbox: ICCheckbox? = null,
        @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    ) : ICAction.Data {

        data class ICCheckbox(
            @JsonProperty("label") val label: String = "",
            @JsonProperty("param_name") val paramName: String = "",
            @JsonProperty("checked") val checked: Boolean = false
        )

        companion object {
            @JvmField
            val EMPTY = Modal()
        }
    }
}
