/*
 * Holds the checkout review step's data as Jackson reads it from JSON. Every property has a
 * default, so a missing key yields an empty string, list or map, false, or null. The first
 * fourteen properties implement ICCheckoutStepModuleData; the rest carry replacement policy and
 * retailer item data. Emptiness is decided by equality with one shared all-defaults instance.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICReplacementPolicyContent
import com.instacart.client.api.checkout.v3.ICRetailerItems
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Some JSON keys differ from property names: "current_order_async_data_dependencies" fills
 * orderDependencies, "editable" fills isEditable, and "checkout_android_async_optimization" fills
 * useAsyncCounterForRefresh.
 */
data class ICCheckoutReviewModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("expanded_title")
    override val expandedTitle: String = "",
    @JsonProperty("formatted_description")
    override val formattedDescription: ICFormattedText? = null,
    @JsonProperty("description_lines")
    override val descriptionLines: List<String> = emptyList(),
    @JsonProperty("icon")
    override val icon: String = "",
    @JsonProperty("resource_path")
    override val resourcePath: String = "",
    @JsonProperty("required_params_message")
    override val requiredParamsMessage: Map<String, String> = emptyMap(),
    @JsonProperty("current_order_async_data_dependencies")
    override val orderDependencies: List<String> = emptyList(),
    @JsonProperty("param_reset_dependencies")
    override val paramResetDependencies: List<String> = emptyList(),
    @JsonProperty("flow")
    override val flow: String = "",
    @JsonProperty("param_name")
    override val paramName: String = "",
    @JsonProperty("editable")
    override val isEditable: Boolean = false,
    @JsonProperty("replacement_item_ids")
    val replacementItemIds: Map<String, List<String>> = emptyMap(),
    @JsonProperty("replacement_policies")
    val replacementPolicies: List<String> = emptyList(),
    @JsonProperty("replacement_policy_content")
    val replacementPolicyContent: Map<String, ICReplacementPolicyContent> = emptyMap(),
    @JsonProperty("retailer_items")
    val retailerItems: List<ICRetailerItems> = emptyList(),
    @JsonProperty("checkout_android_async_optimization")
    val useAsyncCounterForRefresh: Boolean = false
) : ICCheckoutStepModuleData {
  // Uses data-class equality, which compares every constructor property. A payload whose fields
  // all match the defaults counts as empty, while a single change such as editable true makes it
  // non-empty.
  val isEmpty: Boolean
    get() = this == EMPTY

  val isNotEmpty: Boolean
    get() = !isEmpty

  companion object {
    /**
     * Built from the defaults alone, so it is the baseline that isEmpty compares against.
     */
    val EMPTY = ICCheckoutReviewModuleData()
  }
}
