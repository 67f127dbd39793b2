/*
 * Models an analytics action sent by the server. It has a type string that names the tracker call,
 * and optional payload data whose concrete class the deserializer picks from that type.
 */
package com.instacart.client.api.action.analytics

data class ICAnalyticsAction(
    val type: String = "",
    val data: Data? = null
) {

    interface Data

    companion object {
        const val TRACK_BRANCH_ACTIVITY = "analytics/track_branch_activity"
        const val TRACK_FACEBOOK_EVENT = "analytics/facebook_log_event"
        const val TRACK_FACEBOOK_PURCHASE = "analytics/facebook_log_purchase"

        const val TRACK_FIREBASE_ACTIVITY = "analytics/track_firebase_activity"
        const val TRACK_FIREBASE_PURCHASE = "analytics/track_google_analytics_ecommerce"

        const val TRACK_EVENT = "analytics/track_event"

        /**
         * The deserializer returns this whenever the JSON has no type text; its data stays null.
         */
        val EMPTY = ICAnalyticsAction(
            type = ""
        )
    }
}
