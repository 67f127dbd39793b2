/*
 * Holds the JSON payload for a checkout module that offers a choice among service types,
 * deserialized by Jackson through the `@JsonProperty` names. Every field has a default, so a
 * missing key becomes an empty string, empty list, empty badge or action, or null instead of
 * failing deserialization. The server sends stickiness as a negative flag, and the class exposes
 * it as a positive one.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.retailer.ICBadge

data class ICCheckoutServiceChooserModuleData(
    @JsonProperty("tracking_params")
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names")
    override val trackingEventNames: Map<String, String> = emptyMap(),
    @JsonProperty("resource_path")
    val resourcePath: String = "",
    @JsonProperty("service_types")
    val serviceTypes: List<ServiceType> = emptyList(),
    @JsonProperty("preselected_service_type")
    val preselectedServiceType: ServiceType? = null,
    @JsonProperty("is_non_sticky")
    private val stickyTabsDisabled: Boolean = false,
    @JsonProperty("checkout_android_async_optimization")
    val useAsyncCounterForRefresh: Boolean = false,
) : ICModule.Data {

    /**
     * Computed once at construction by inverting `is_non_sticky`: an absent or false flag yields
     * true.
     */
    val stickyTabsEnabled = !stickyTabsDisabled

    data class ServiceType(
        @JsonProperty("label")
        val label: String = "",
        @JsonProperty("service_type")
        val serviceType: String = "",
        @JsonProperty("type")
        val type: String = "",
        @JsonProperty("bottom_text")
        val bottomText: String = "",
        @JsonProperty("label_action")
        val labelAction: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("badge")
        val badge: ICBadge = ICBadge.EMPTY,
        @JsonProperty("tooltip")
        val tooltip: String? = null,
    ) {
        companion object {
            @JvmField
            val EMPTY = ServiceType()
        }
    }
}
