/*
 * Describes a pickup primary button as a labelled action plus a trigger type string, with optional
 * TriggerData holding a header and affirm and reject button texts. Both classes bind snake_case
 * JSON keys through Jackson, and each carries its own tracking params and event names.
 */
package com.instacart.client.api.pickup.vehicleinfo

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

data class ICPickupPrimaryButton(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("label_action") val action: ICLabelledAction? = null,
    @JsonProperty("trigger_type") val triggerType: String = TRIGGER_TYPE_NONE,
    @JsonProperty("trigger_data") val triggerData: TriggerData? = null
) : ICModule.Data {
    /**
     * The JSON keys affirm_button_text and reject_button_text map to positiveText and
     * negativeText. This class implements ICTrackable instead of ICModule.Data.
     */
    data class TriggerData(
        @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
        @JsonProperty("header") val header: String = "",
        @JsonProperty("affirm_button_text") val positiveText: String = "",
        @JsonProperty("reject_button_text") val negativeText: String = ""
    ) : ICTrackable

    companion object {
        const val TRIGGER_TYPE_DIALOG_CONFIRM = "dialog_confirm"
        const val TRIGGER_TYPE_NONE = "none"
    }
}
