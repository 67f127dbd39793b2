/*
 * Holds a Jackson-mapped header banner whose constructor parameters all have defaults, so keys
 * missing from the JSON yield empty or false values instead of failing. Tracking data is exposed
 * through ICTrackable. The nested Countdown and BannerProperties stay null unless the payload
 * carries them. The type string is matched against the companion constants by the extension
 * properties in ICOverHeaderKt.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.time.Seconds

data class ICOverHeader(
    @JsonProperty("tracking_params") override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    @JsonProperty("tracking_event_names") override val trackingEventNames: Map<String, String> = mapOf(),
    @JsonProperty("show") val show: Boolean = false,
    @JsonProperty("type") val type: String = "",
    @JsonProperty("icon") val icon: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("formatted_copy") val formattedCopy: ICFormattedText = ICFormattedText.EMPTY,
    @JsonProperty("background_image") val backgroundImage: ICImageModel = ICImageModel.EMPTY,
    @JsonProperty("countdown") val countdown: Countdown? = null,
    @JsonProperty("banner_properties") val bannerProperties: BannerProperties? = null,
    @JsonProperty("action") val action: ICAction = ICAction.EMPTY,
    @JsonProperty("formatted_action") val actionLabel: ICFormattedText = ICFormattedText.EMPTY
): ICTrackable {

    data class Countdown(
        @JsonProperty("remaining_time_in_seconds") val remainingTimeInSeconds: Seconds = Seconds(0),
        @JsonProperty("expires_at") val expiresAt: String = ""
    )

    data class BannerProperties(
        @JsonProperty("background_color") val backgroundColor: String = "",
        @JsonProperty("expired_background_color") val expiredBackgroundColor: String = "",
        @JsonProperty("snack_icon_name") val snacksIcon: String = ""
    )

    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and the copy
     * parameters. Every copy() reruns the initializer and gets a fresh time. Integer division
     * drops the milliseconds, so 1999 ms becomes 1.
     */
    @JsonIgnore
    // Creation time of this instance, in epoch seconds.
    val serializedInSeconds = Seconds(System.currentTimeMillis() / 1000)

    companion object {
        const val TYPE_SIGNUP_COUPON = "signup_coupon"
        const val TYPE_EXPRESS_TRIAL = "express_trial"
        const val TYPE_EXPRESS_UNIVERSAL_TRIAL = "universal_trial"
        const val TYPE_REORDER_FREE_DELIVERY = "reorder_free_delivery"
    }
}
