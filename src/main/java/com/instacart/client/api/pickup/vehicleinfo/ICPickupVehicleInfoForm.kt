/*
 * Holds a pickup vehicle-info form that Jackson reads from JSON: a header, two choice inputs
 * (vehicle type and color), two text inputs (model and license plate), a subscript and a
 * save-button label. All three input kinds implement Input, so code can read each one's parameter
 * name, prior value and required flag the same way. Every property has a default, so the form can
 * be built with any of its parts left out.
 */
package com.instacart.client.api.pickup.vehicleinfo

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Implements ICModule.Data, so the tracking params and event-name map travel with the form's own
 * fields.
 */
data class ICPickupVehicleInfoForm(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),

    @JsonProperty("header") val header: String = "",

    @JsonProperty("vehicle_type_selector") val vehicleTypeInput: VehicleTypeInput? = null,
    @JsonProperty("color_selector") val colorInput: ColorInput? = null,

    @JsonProperty("model_input") val modelInput: TextInput? = null,
    @JsonProperty("license_plate_input") val licensePlateInput: TextInput? = null,

    @JsonProperty("subscript") val subscript: String = "",
    @JsonProperty("save_button_label") val saveButtonLabel: String = ""
) : ICModule.Data {

    interface Input {
        val paramName: String
        /**
         * Defaults to null rather than an empty string, so an absent prior value stays distinct
         * from a blank one.
         */
        val existingValue: String?
        val isRequired: Boolean
    }

    /**
     * Read from the vehicle_type_selector key, and its options from the types key; with no options
     * given, vehicleTypes is an empty list.
     */
    data class VehicleTypeInput(
        @JsonProperty("label") val label: String = "",

        @JsonProperty("types") val vehicleTypes: List<VehicleType> = emptyList(),

        @JsonProperty("param_name") override val paramName: String = "",
        @JsonProperty("existing_value") override val existingValue: String? = null,
        @JsonProperty("required") override val isRequired: Boolean = false
    ) : Input {
        /**
         * Each option carries an image url and its alt text, plus a name and a value kept as
         * separate strings.
         */
        data class VehicleType(
            @JsonProperty("url") val url: String = "",
            @JsonProperty("alt") val alt: String = "",
            @JsonProperty("name") val name: String = "",
            @JsonProperty("value") val value: String = ""
        )
    }

    data class ColorInput(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("colors") val colors: List<Color> = emptyList(),

        @JsonProperty("param_name") override val paramName: String = "",
        @JsonProperty("existing_value") override val existingValue: String? = null,
        @JsonProperty("required") override val isRequired: Boolean = false
    ) : Input {
        /**
         * The label property is read from the JSON key name, not label.
         */
        data class Color(
            @JsonProperty("name") val label: String = "",
            @JsonProperty("hex") val hex: String = ""
        )
    }

    /**
     * One shape serves both the model and license plate inputs; inputHint is read from input_hint.
     */
    data class TextInput(
        @JsonProperty("label") val label: String = "",
        @JsonProperty("input_hint") val inputHint: String = "",

        @JsonProperty("param_name") override val paramName: String = "",
        @JsonProperty("existing_value") override val existingValue: String? = null,
        @JsonProperty("required") override val isRequired: Boolean = false
    ) : Input
}
