/*
 * Holds the server's configuration for a checkout step that lets the user pick a tiered delivery
 * option, read from JSON through Jackson's @JsonProperty keys. The overridden properties fulfil
 * the shared checkout-step and service-option-dependency contracts, so generic step code can read
 * the title, parameter name, dependencies and editability without knowing this type. The remaining
 * fields carry chooser-specific data such as the retailer, a preselected option, alcohol flags and
 * date attributes. Every property has a default, so a key missing from the payload leaves an empty
 * string, empty collection, false, null or the EMPTY instance.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICDeliveryOptionTime
import com.instacart.client.api.checkout.v3.ICHasServiceOptionDependencies
import com.instacart.client.api.checkout.v3.placements.ICCheckoutExpressPlacement
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICRetailer

/**
 * Several Kotlin names differ from their JSON keys, so renaming a property must keep its
 * annotation value: orderDependencies reads current_order_async_data_dependencies, isEditable
 * reads editable, deliveryDisclaimer reads delivery_disclaimer_text_formatted, and
 * useAsyncCounterForRefresh reads checkout_android_async_optimization. The selected service date
 * and allowed-hours fields are nullable strings, kept unparsed, so an absent value stays distinct
 * from an empty one. As a data class, equality, hashing and copy cover every constructor property.
 */
data class ICCheckoutTieredDeliveryOptionChooserModuleData(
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
    @JsonProperty("editable")
    override val isEditable: Boolean = false,
    @JsonProperty("param_name")
    override val paramName: String = "",
    @JsonProperty("service_options_dependencies")
    override val serviceOptionDependencies: List<String> = emptyList(),
    @JsonProperty("retailer")
    val retailer: ICRetailer = ICRetailer.EMPTY,
    @JsonProperty("service_options_path")
    val serviceOptionsPath: String = "",
    @JsonProperty("express_placement")
    val expressPlacement: ICCheckoutExpressPlacement? = null,
    @JsonProperty("preselected_service_option")
    val preselectedServiceOption: ICDeliveryOptionTime? = null,
    @JsonProperty("alcohol_compliance_required")
    val isAlcoholComplianceRequired: Boolean = false,
    @JsonProperty("alcohol_blocked")
    val isAlcoholBlocked: Boolean = false,
    @JsonProperty("selected_service_date_attr_name")
    val selectedServiceDateAttrName: String? = null,
    @JsonProperty("selected_service_date")
    val selectedServiceDate: String? = null,
    @JsonProperty("service_allowed_hours_by_date_attr_name")
    val serviceAllowedHoursByDateAttrName: String? = null,
    @JsonProperty("service_allowed_hours_by_date")
    val serviceAllowedHoursByDate: String? = null,
    @JsonProperty("delivery_disclaimer_text_formatted")
    val deliveryDisclaimer: ICFormattedText? = null,
    @JsonProperty("preselected_service_option_subtitle")
    val preselectedServiceOptionSubtitle: String = "",
    @JsonProperty("expand_module_text")
    val expandModuleText: String = "",
    @JsonProperty("use_v4")
    val useV4: Boolean = false,
    @JsonProperty("retailer_id")
    val retailerId: String = "",
    @JsonProperty("checkout_android_async_optimization")
    val useAsyncCounterForRefresh: Boolean = false,
) : ICCheckoutStepModuleData, ICHasServiceOptionDependencies
