/*
 * Sends analytics events to Firebase Analytics through one instance taken from the application
 * context. The fixed helpers build a Bundle by hand and pass it through logEvent.
 * trackFirebaseEvent takes any name and property map instead. It rejects a name that is blank,
 * longer than 40 characters or not made only of letters, digits and underscores, then runs the
 * properties through sanitize before logging.
 */
package com.instacart.client.api.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.instacart.client.logging.ICLog
import com.instacart.client.utils.toBundle
import java.math.BigDecimal

class ICFirebaseAnalyticsIntegration(
    private val applicationContext: Context
) : ICFirebaseAnalyticsService {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

    // Keeps at most 25 allowed entries; strings are reduced to letters and digits, numbers are widened to Long or Double.
    private fun sanitize(properties: Map<String, *>): Map<String, *> {
        return properties.mapNotNull { (key, value) ->
                when {
                    // Keys starting with firebase_, google_ or ga_ are dropped before the value is
                    // looked at.
                    disallowedPrefixes.any { key.startsWith(it) } -> null
                    // A string is kept only when its first character is a letter, so "a-b c"
                    // becomes "abc" while "" or "1x" is dropped; the result is cut to 100
                    // characters.
                    value is String && value.isNotEmpty() && value.first().isLetter() -> key to value.filter { it.isLetterOrDigit() }.take(100)
                    value is Int -> key to value.toLong()
                    value is Short -> key to value.toLong()
                    value is Long -> key to value
                    value is Double -> key to value
                    value is Float -> key to value.toDouble()
                    else -> null
                }
            }
            .take(25)
            .toMap()
    }

    override fun logEvent(eventName: String, bundle: Bundle?) {
        // Hands the event to Firebase's event logger.
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    fun trackAddItemToCart(analytics: ICItemAnalytics, quantity: BigDecimal, pricingAnalytics: ICItemPriceAnalytics?) {
        val bundle = Bundle()
        // Each item param is stored as a string, with a null value stored as "". The fixed keys
        // written after it overwrite any param that uses the same key.
        analytics.params.forEach { bundle.putString(it.key, it.value?.toString() ?: "") }
        bundle.putString(ICFirebaseConsts.PARAM_ITEM_ID, analytics.itemId.value)
        bundle.putSerializable(ICFirebaseConsts.PARAM_QUANTITY, quantity)
        bundle.putString(ICFirebaseConsts.PARAM_PRICE, pricingAnalytics?.price)
        bundle.putString(ICFirebaseConsts.PARAM_CURRENCY, "USD")
        logEvent(ICFirebaseConsts.EVENT_ADD_TO_CART, bundle)
    }

    fun trackFirebaseEvent(name: String?, eventProperties: Map<String, *>?) {
        if (name.isNullOrBlank()) {
            ICLog.e("Firebase event missing event name")
            return
        } else if (name.length > 40) {
            ICLog.e("Firebase event name $name is too long (max 40 characters)")
            return
        } else if (!eventNameRegex.matches(name)) {
            ICLog.e("Firebase event name $name does not contain only letters, numbers, and underscores to be allowed by Firebase. Please correct this event name on the backend.")
            return
        }
        val params = sanitize(eventProperties ?: emptyMap<String, Any>())
        val bundle = params.toBundle()
        firebaseAnalytics.logEvent(name, bundle)
    }

    fun trackStoreView() {
        val bundle = Bundle()
        bundle.putString("product_flow", "store")
        logEvent("store_view", bundle)
    }

    companion object {
        /**
         * matches needs the whole name to fit, so "add-item" fails even though most of its
         * characters are allowed.
         */
        internal val eventNameRegex = "([A-Za-z0-9_]+)".toRegex()

        internal val disallowedPrefixes = listOf(
            "firebase_",
            "google_",
            "ga_"
        )
    }
}
