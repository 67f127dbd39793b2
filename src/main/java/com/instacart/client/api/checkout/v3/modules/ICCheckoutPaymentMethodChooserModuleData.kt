/*
 * Describes the payment-method chooser step of checkout as JSON-mapped data that Jackson fills
 * from snake_case keys. Every constructor parameter has a default, so a payload that omits a key
 * still yields an object with empty lists, empty strings, EMPTY placeholders or null. Fields under
 * the shared module data comment override ICCheckoutStepModuleData, while the rest belong to this
 * chooser, including the nested ExpressPlacement banner. HSA/FSA eligibility and placement
 * emptiness are computed from these values each time they are read rather than stored.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICCheckoutInputParams
import com.instacart.client.api.checkout.v3.ICV3PaymentCategory
import com.instacart.client.api.checkout.v3.ICV3PaymentMethod
import com.instacart.client.api.images.ICColoredIcon
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * Nullable fields such as preselectedPaymentMethod and applyHsaFsa tell an absent value apart from
 * an empty one. List and map fields instead fall back to empty collections, so callers can iterate
 * them without null checks.
 */
data class ICCheckoutPaymentMethodChooserModuleData constructor(
    @JsonProperty("payment_method_input_params")
    val paymentMethodInputParams: ICCheckoutInputParams = ICCheckoutInputParams.EMPTY,
    @JsonProperty("preselected_payment_method")
    val preselectedPaymentMethod: ICV3PaymentMethod? = null,
    @JsonProperty("preselected_payment_instructions")
    val preselectedPaymentInstruments: List<ICPaymentInstrument>? = null,
    @JsonProperty("payment_method_categories")
    val paymentMethodCategories: List<ICV3PaymentCategory> = listOf(),
    @JsonProperty("payment_methods")
    val paymentMethods: List<ICV3PaymentMethod> = listOf(),
    @JsonProperty("expand_module_text")
    val expandModuleText: String? = null,
    @JsonProperty("payment_options_header")
    val paymentOptionsHeader: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("apply_hsa_fsa")
    val applyHsaFsa: ICApplyHsaFsa? = null,
    @JsonProperty("secondary_payment_param_name")
    val secondaryPaymentParamName: String? = null,
    @JsonProperty("android_autofill_improvements")
    val autofillImprovements: Boolean = false,
    // shared module data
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
    override val requiredParamsMessage: Map<String, String> = mapOf(),
    @JsonProperty("current_order_async_data_dependencies")
    override val orderDependencies: List<String> = listOf(),
    @JsonProperty("param_reset_dependencies")
    override val paramResetDependencies: List<String> = listOf(),
    @JsonProperty("flow")
    override val flow: String = "",
    @JsonProperty("param_name")
    override val paramName: String = "",
    @JsonProperty("editable")
    override val isEditable: Boolean = false,
    @JsonProperty("express_placement")
    val expressPlacement: ExpressPlacement = ExpressPlacement.EMPTY,
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("checkout_android_async_optimization")
    val useAsyncCounterForRefresh: Boolean = false,
) : ICCheckoutStepModuleData {

    // JsonIgnore on the getter keeps this derived flag out of Jackson's property handling, so it
    // is neither written as a key nor expected in input. Eligibility depends only on presence: any
    // non-null applyHsaFsa makes it true, whatever that object holds.
    @get:JsonIgnore
    val isHsaFsaEligible: Boolean
        get() = applyHsaFsa != null

    // Its defaults let a module payload without express_placement fall back to EMPTY, the same
    // all-default instance that isNotEmpty compares against.
    data class ExpressPlacement(
        @JsonProperty("background_color")
        val backgroundColor: String = "",
        @JsonProperty("image")
        val image: ICImageModel = ICImageModel.EMPTY,
        @JsonProperty("formatted_text")
        val formattedText: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("formatted_cta")
        val formattedCta: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("action")
        val action: ICAction = ICAction.EMPTY,
        @JsonProperty("icon")
        val icon: ICColoredIcon = ICColoredIcon.EMPTY,
        @JsonProperty("tracking_params")
        override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
        @JsonProperty("tracking_event_names")
        override val trackingEventNames: Map<String, String> = mapOf(),
    ) : ICTrackable {
        /**
         * Relies on the generated data-class equals across all eight properties, so a placement
         * counts as empty only when every field equals its default. For example, setting only
         * background_color to a non-empty string makes this return true.
         */
        fun isNotEmpty() = this != EMPTY

        companion object {
            /**
             * Built from all defaults, this one instance is both the fallback for a missing
             * express_placement and the reference value for isNotEmpty.
             */
            val EMPTY = ExpressPlacement()
        }
    }
}
