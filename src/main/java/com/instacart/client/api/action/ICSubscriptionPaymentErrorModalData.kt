/*
 * Holds the payload of a subscription payment error modal that Jackson reads from JSON. Every
 * field has a default, so a missing key gives an empty string or empty tracking data.
 */
package com.instacart.client.api.action

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICSubscriptionPaymentErrorModalData(
    @JsonProperty("source") val source: String = "",
    @JsonProperty("title") val title: String = "",
    @JsonProperty("form_info") val info: String = "",
    @JsonProperty("form_more_info") val moreInfo: String = "",
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = emptyMap()
) : ICAction.Data, Parcelable
