/*
 * Models a delivery-options reply mapped from JSON keys: the top level holds the options, tracking
 * params and an untyped meta map, while DeliveryOptions groups days, tiers, shipping options and
 * an optional Error module. Most fields default to empty values rather than null, so only
 * deliveryOptions and error need null checks.
 */
package com.instacart.client.api.checkout.v3.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICDeliveryOptionDate
import com.instacart.client.api.checkout.v3.ICDeliveryOptionTier
import com.instacart.client.api.checkout.v3.ICDeliveryOptionTime
import com.instacart.client.api.images.ICImageModel

data class ICGetDeliveryOptionsResponse(
    @JsonProperty("service_options") val deliveryOptions: DeliveryOptions? = null,
    @JsonProperty("tracking_params") val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("meta") val meta: Map<String, Any> = emptyMap()
) {
    data class DeliveryOptions(
        @JsonProperty("days") val dates: List<ICDeliveryOptionDate> = emptyList(),
        @JsonProperty("tiers") val tiers: List<ICDeliveryOptionTier> = emptyList(),
        @JsonProperty("shipping_options") val shippingOptions: List<ICDeliveryOptionTime> = emptyList(),
        @JsonProperty("error_module") val error: Error? = null
    )

    data class Error(
        @JsonProperty("description_lines") val descriptionLines: List<String> = emptyList(),
        @JsonProperty("primary_action") val action: ICLabelledAction = ICLabelledAction.EMPTY,
        @JsonProperty("title") val title: String = "",
        @JsonProperty("image") val image: ICImageModel = ICImageModel.EMPTY
    ) {
        companion object {
            @JvmField
            val EMPTY: Error = Error()
        }
    }
}
