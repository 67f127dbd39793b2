/*
 * Models one toast notification as a type plus a data block carrying duration, message, actions,
 * tracking and dismissal params. The duration type string decides behaviour, since both predicates
 * compare it against the constants below.
 */
package com.instacart.client.api.toast

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.text.ICFormattedText

data class ICToastNotification(
    @JsonProperty("type")
    val type: String = "",
    @JsonProperty("data")
    val data: Data = Data.EMPTY
) {
    data class Data(
        @JsonProperty("duration_type")
        val durationType: String = "",
        @JsonProperty("duration")
        val durationMs: Long = 0L,
        @JsonProperty("dismissal_params")
        val dismissalParams: Map<String, String>? = null,
        @JsonProperty("formatted_message")
        val formattedMessage: ICFormattedText = ICFormattedText.EMPTY,
        @JsonProperty("toast_actions")
        val toastActions: List<ICToastAction> = emptyList(),
        @JsonProperty("tracking_params")
        val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY
    ) {
        companion object {
            /**
             * Exposes EMPTY to Java callers as a static getter.
             */
            @JvmStatic
            val EMPTY: Data = Data()
        }
    }

    /**
     * Matches only the exact string, so an empty or unknown type is not transient.
     */
    fun isTransient() = data.durationType == DURATION_TYPE_TRANSIENT

    fun needsToNotifyServerWhenDismissed() = data.durationType == DURATION_TYPE_PERSISTENT

    companion object {
        const val DURATION_TYPE_TRANSIENT = "transient"

        const val DURATION_TYPE_PERSISTENT = "persistent"

        /**
         * Neither predicate checks static, so a static toast counts as non-transient and needs no
         * server notice.
         */
        const val DURATION_TYPE_STATIC = "static"
    }
}
