/*
 * ICInput is the data of an input module that Jackson reads from JSON: each @JsonProperty maps a
 * snake_case key to a property, and every property has a default, so missing keys give empty
 * strings, EMPTY actions, margin multipliers of 1 and no focus. It implements the module data,
 * dynamic-requirement and margin interfaces by overriding their tracking, requirement and margin
 * properties.
 */
package com.instacart.client.api.primitive

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.dynamicdata.DynamicallyRequires
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.modules.ICModule

data class ICInput(
    // common module props
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("dynamically_requires") override val dynamicallyRequires: List<ICDynamicallyRequires> = emptyList(),
    @JsonProperty("margin_top_multiplier") override val marginTopMultiplier: Float = 1f,
    @JsonProperty("margin_bottom_multiplier") override val marginBottomMultiplier: Float = 1f,

    // module data props
    @JsonProperty("data_key") val dataKey: String = "",
    @JsonProperty("data_type") val dataType: String = "",
    @JsonProperty("default_error_text") val defaultErrorText: String = "",
    @JsonProperty("success_text") val successText: String? = null,
    @JsonProperty("regex") val regex: String? = null,
    @JsonProperty("hint") val hint: String = "",
    @JsonProperty("value") val value: String = "",
    @JsonProperty("continue_action") val continueAction: ICAction = ICAction.EMPTY,
    @JsonProperty("focus_action") val focusAction: ICAction = ICAction.EMPTY,
    @JsonProperty("focus_on_render") val requestFocus: Boolean = false,
    @JsonProperty("autocomplete_type") val autocompleteType: String = "",
) : ICModule.Data, DynamicallyRequires, HasMarginMutliplier {
    companion object {
        const val DATA_TYPE_TEXT = "text"
        const val DATA_TYPE_PASSWORD = "password"
        const val DATA_TYPE_EMAIL = "email"
        const val DATA_TYPE_NAME = "name"
        const val DATA_TYPE_NEW_PASSWORD = "new_password"

        /**
         * Autocomplete values use hyphens, while DATA_TYPE_NEW_PASSWORD uses an underscore, so a
         * dataType must not be compared with these.
         */
        const val AUTOCOMPLETE_TYPE_NEW_PASSWORD = "new-password"
        const val AUTOCOMPLETE_TYPE_CURRENT_PASSWORD = "current-password"
        const val AUTOCOMPLETE_TYPE_EMAIL = "email"
        const val AUTOCOMPLETE_TYPE_POSTAL_CODE = "postal-code"
        const val AUTOCOMPLETE_TYPE_GIVEN_NAME = "given-name"
        const val AUTOCOMPLETE_TYPE_FAMILY_NAME = "family-name"

        /**
         * Two hint values match autocomplete values but are separate constants.
         */
        const val AUTOFILL_HINT_CURRENT_PASSWORD = "current-password"
        const val AUTOFILL_HINT_NEW_PASSWORD = "new-password"
        const val AUTOFILL_HINT_FIRST_NAME = "first-name"
        const val AUTOFILL_HINT_LAST_NAME = "last-name"
        const val AUTOFILL_HINT_GIVEN_NAME = "given-name"
        const val AUTOFILL_HINT_FAMILY_NAME = "family-name"

        /**
         * Because this is a data class, any ICInput() equals EMPTY.
         */
        val EMPTY = ICInput()
    }
}
