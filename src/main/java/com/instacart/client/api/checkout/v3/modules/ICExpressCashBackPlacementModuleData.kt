/*
 * Holds the checkout-step data for an express cash-back placement, bound from JSON by Jackson.
 * Every property defaults to an empty value, so a key missing from the payload never leaves a
 * field null, except the formatted description. The module text is kept per variant in one map,
 * and the three accessors each return one variant. An absent variant falls back to a shared empty
 * instance, so callers always get a non-null PlacementContent.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Implements ICCheckoutStepModuleData, so the checkout step code can handle it next to the other
 * module types.
 */
data class ICExpressCashBackPlacementModuleData(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("title") override val title: String = "",
    @JsonProperty("expanded_title") override val expandedTitle: String = "",
    @JsonProperty("formatted_description") override val formattedDescription: ICFormattedText? = null,
    @JsonProperty("description_lines") override val descriptionLines: List<String> = listOf(),
    @JsonProperty("icon") override val icon: String = "",
    @JsonProperty("resource_path") override val resourcePath: String = "",
    @JsonProperty("required_params_message") override val requiredParamsMessage: Map<String, String> = mapOf(),
    @JsonProperty("current_order_async_data_dependencies") override val orderDependencies: List<String> = listOf(),
    @JsonProperty("param_reset_dependencies") override val paramResetDependencies: List<String> = listOf(),
    @JsonProperty("flow") override val flow: String = "",
    @JsonProperty("param_name") override val paramName: String = "",
    @JsonProperty("editable") override val isEditable: Boolean = false,
    @JsonProperty("formatted_disclaimers") val formattedDisclaimers: List<ICFormattedText> = listOf(),
    @JsonProperty("text_content") val textContent: Map<String, PlacementContent> = mapOf(),
) : ICCheckoutStepModuleData {

  // Derived values from the interface are kept out of JSON serialization.
  @get:JsonIgnore
  override val firstParamName: String?
    get() = super.firstParamName

  @get:JsonIgnore
  override val requiredParamNames: List<String>
    get() = super.requiredParamNames

  @get:JsonIgnore
  override val isOptional: Boolean
    get() = super.isOptional

  /**
   * For example, if textContent holds only "with_toggle", this returns EMPTY, with no header
   * lines, no benefits and blank button texts.
   */
  fun withExpress(): PlacementContent {
    return textContent["with_express"] ?: PlacementContent.EMPTY
  }

  fun withoutExpress(): PlacementContent {
    return textContent["without_express"] ?: PlacementContent.EMPTY
  }

  fun withToggle(): PlacementContent {
    return textContent["with_toggle"] ?: PlacementContent.EMPTY
  }

  /**
   * Describes what one variant shows: the header lines, a list of benefits, its disclaimers and
   * the texts of its two buttons.
   */
  data class PlacementContent(
      @JsonProperty("header_lines_formatted") val headerLines: List<ICFormattedText> = listOf(),
      @JsonProperty("benefits") val benefits: List<Benefit> = listOf(),
      @JsonProperty("formatted_disclaimers") val formattedDisclaimers: List<ICFormattedText> = listOf(),
      @JsonProperty("cta_text") val ctaText: String = "",
      @JsonProperty("skip_text") val skipText: String = "",
  ) {
    data class Benefit(
        @JsonProperty("title") val title: String = "",
        @JsonProperty("subtitle") val subtitle: String = "",
        @JsonProperty("color") val color: String = "",
    )

    companion object {
      /**
       * This is the fallback for missing variants, and every field is at its default.
       */
      val EMPTY = PlacementContent()
    }
  }
}
