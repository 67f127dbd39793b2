/*
 * Models the JSON payload of an action that updates order attributes, mapping each snake_case key
 * onto a Kotlin property through Jackson's JsonProperty. The payload carries tracking data
 * required by ICAction.Data, an optional submit button and a list of attribute rows. Every
 * property has a default, so each class can be built with no arguments.
 */
package com.instacart.client.api.checkout.v3.actions

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

data class ICUpdateOrderAttributesData(
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("submit_btn") val submitButton: Button? = null,
    @JsonProperty("change_attributes") val changeAttribute: List<ChangeAttribute> = emptyList(),
) : ICAction.Data {

  /**
   * One attribute row; selectInputAttributes stays null when the row has no select input.
   */
  data class ChangeAttribute(
      @JsonProperty("label") val label: String = "",
      @JsonProperty("icon") val icon: String = "",
      @JsonProperty("formatted_description") val formattedDescription: ICFormattedText? = null,
      @JsonProperty("select_input_attributes") val selectInputAttributes: SelectInputAttributes? = null,
  ) {

    /**
     * value holds the current selection under paramName, and options lists the choices; nothing
     * here checks that value matches an option.
     */
    data class SelectInputAttributes(
        @JsonProperty("param_name") val paramName: String = "",
        @JsonProperty("value") val value: String = "",
        @JsonProperty("options") val options: List<Option> = emptyList(),
    ) {

      data class Option(
          @JsonProperty("label") val label: String = "",
          @JsonProperty("value") val value: String = "",
      )

      companion object {
        /**
         * Shared instance with an empty paramName, an empty value and no options.
         */
        val EMPTY = SelectInputAttributes()
      }
    }

  }

  /**
   * Carries only the label text for the submit button.
   */
  data class Button(
      @JsonProperty("label") val label: String = "",
  )
}
