/*
 * Describes a form module whose properties Jackson binds to JSON keys through @JsonProperty: a
 * header, intro, button section, footer buttons and two input fields, plus the tracking data that
 * ICModule.Data requires. Nested types model the button section and the two field kinds.
 */
package com.instacart.client.api.express.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule

/**
 * Every parameter has a default, so the class can be built with no arguments; the JSON key footer
 * maps to footerButtons.
 */
data class ICExpressEndFormData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("button_section") val buttonSection: ButtonSection = ButtonSection.EMPTY,
    @JsonProperty("header") val header: String? = null,
    @JsonProperty("footer") val footerButtons: List<ICExpressFooterButtonData>? = null,
    @JsonProperty("intro") val intro: String? = null,
    @JsonProperty("reason_field") val reasonField: DropDownField? = null,
    @JsonProperty("details_field") val detailsField: LargeFormField? = null

) : ICModule.Data {
    data class ButtonSection(
        @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
        @JsonProperty("content") val content: ICTextObjectV3? = null,
        @JsonProperty("cta") val cta: String? = null,
        @JsonProperty("header") val header: String? = null
    ) {
        companion object {
            /**
             * Instance built from all defaults and used as the default buttonSection, so that
             * property is never null.
             */
            val EMPTY = ButtonSection()
        }
    }

    /**
     * name defaults to an empty string and options to an empty string-to-string map.
     */
    data class DropDownField(
        @JsonProperty("hint") val hint: String? = null,
        @JsonProperty("label") val label: String? = null,
        @JsonProperty("name") val name: String = "",
        @JsonProperty("options") val options: Map<String, String> = emptyMap()
    )

    data class LargeFormField(
        @JsonProperty("hint") val hint: String? = null,
        @JsonProperty("label") val label: String? = null,
        @JsonProperty("name") val name: String = ""
    )
}
