/*
 * Describes the checkout step where the user picks a delivery address, as a data class that
 * Jackson fills from JSON. Each snake_case key in the JSON maps to the property under it. The
 * shared step fields implement ICCheckoutStepModuleData, and the extra fields carry address
 * details such as deliverable IDs, a preselected address and phone, phone input attributes, and
 * Boolean flags. Three interface properties are declared again to reuse the interface getters
 * while hiding them from Jackson.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICCheckoutInputParams
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also makes a no-argument
 * constructor. Strings default to empty, lists and maps to empty, nullable objects to null, and
 * every Boolean flag to false.
 */
data class ICCheckoutDeliveryAddressChooserModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("title")
    override val title: String = "",
    @JsonProperty("expanded_title")
    override val expandedTitle: String = "",
    @JsonProperty("formatted_description")
    override val formattedDescription: ICFormattedText? = null,
    @JsonProperty("description_lines")
    override val descriptionLines: List<String> = listOf(),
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

    @JsonProperty("deliverable_address_ids")
    val deliverableAddressIds: List<String> = emptyList(),

    @JsonProperty("address_input_params")
    val addressInputParams: ICCheckoutInputParams = ICCheckoutInputParams.EMPTY,

    @JsonProperty("preselected_address")
    val preselectedAddress: ICV3Address? = null,

    @JsonProperty("phone_input_attributes")
    val phoneInputAttributes: ICCheckoutUserPhoneModuleData.PhoneInputAttributes = ICCheckoutUserPhoneModuleData.PhoneInputAttributes.EMPTY,

    @JsonProperty("preselected_user_phone")
    val preselectedUserPhone: String = "",

    @JsonProperty("alcohol_compliance_required")
    val isAlcoholComplianceRequired: Boolean = false,

    @JsonProperty("undeliverable_address_action")
    val undeliverableAddressErrorAction: ICAction? = null,

    @JsonProperty("undeliverable_address_ids")
    val undeliverableAddressIds: String? = null,

    @JsonProperty("service_allowed_hours_by_retailer")
    val serviceAllowedHoursByRetailer: String? = null,

    @JsonProperty("android_autofill_improvements")
    val autofillImprovements: Boolean = false,

    @JsonProperty("checkout_android_async_optimization")
    val useAsyncCounterForRefresh: Boolean = false
) : ICCheckoutStepModuleData {
    // Returns the interface's default value unchanged. The override exists so that @get:JsonIgnore
    // can sit on the getter and keep this derived value out of JSON reading and writing.
    @get:JsonIgnore
    override val firstParamName
        get() = super.firstParamName

    // Same pattern: the interface default is reused, and Jackson skips the getter.
    @get:JsonIgnore
    override val requiredParamNames
        get() = super.requiredParamNames

    // Same pattern as the two properties above.
    @get:JsonIgnore
    override val isOptional
        get() = super.isOptional

    // These are compile-time String constants because they are declared with const.
    companion object {
        const val ADDRESS_ID = "address_id"
        const val USER_PHONE = "user_phone"
    }
}
