/*
 * Maps a retailer's service-options JSON payload onto Kotlin data classes through Jackson
 * annotations, with a default for every property so absent keys yield empty strings, nulls or
 * empty instances. The outer class exposes the nested Options fields and type checks as read-only
 * getters, which the JsonIgnore markers keep out of serialized output.
 */
package com.instacart.client.api.modules.retailer

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.ICDeliveryOptionDate

data class ICServiceOptions(
    @JsonProperty("type") val type: String = "",
    @JsonProperty("title") val title: String = "",
    @JsonProperty("banner") val banner: ICServiceOptions.Banner? = null,
    @JsonProperty("action") val action: ICLabelledAction? = null,
    @JsonProperty("service_options") val serviceOptions: Options = Options.EMPTY,
    @JsonProperty("tracking_params") val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
) {
    /**
     * Delegates to serviceOptions, so a payload without "service_options" returns the empty list
     * from Options.EMPTY.
     */
    @get:JsonIgnore
    val days: List<ICDeliveryOptionDate>
        get() = serviceOptions.days

    @get:JsonIgnore
    val nextAvailableDate: String?
        get() = serviceOptions.nextAvailableDate

    @get:JsonIgnore
    val serviceAllowedHoursByDate: String?
        get() = serviceOptions.serviceAllowedHoursByDate

    /**
     * Exact, case-sensitive match: a type of "ASAP" or the default empty string gives false.
     */
    @get:JsonIgnore
    val isAsap: Boolean
        get() = type == "asap"

    @get:JsonIgnore
    val isGreen: Boolean
        get() = type == "green"

    data class Options(
        @JsonProperty("days") val days: List<ICDeliveryOptionDate> = emptyList(),
        @JsonProperty("next_available_date") val nextAvailableDate: String? = null,
        @JsonProperty("service_allowed_hours_by_date") val serviceAllowedHoursByDate: String? = null,
    ) {
        companion object {
            /**
             * Default used by ICServiceOptions when "service_options" is absent; its list is empty
             * and its strings are null.
             */
            val EMPTY = Options()
        }
    }

    data class Banner(
        @JsonProperty("icon") val icon: String = "",
        @JsonProperty("header") val header: String = "",
        @JsonProperty("body") val body: String = "",
        @JsonProperty("type") val type: String = "",
        @JsonProperty("background_color") val backgroundColor: Int = 0,
        @JsonProperty("primary_action") val action: ICLabelledAction? = null
    )
}
