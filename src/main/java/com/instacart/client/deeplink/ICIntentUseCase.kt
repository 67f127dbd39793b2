/*
 * Reads an Android intent and reduces it to the uri the app should route to. parse first drops
 * intents relaunched from history. It then takes the uri from the intent data, or from a "uri"
 * string extra. Known search and app-shortcut actions are mapped to URLs built by
 * ICLoggedInRouterDecorator, while any other action keeps the raw uri. The Google and Android
 * search actions also report their query to analytics. getReferrer and getSourcePackage read the
 * extras that fill in the deeplink's referrer details.
 */
package com.instacart.client.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.instacart.client.ICAppInfo
import com.instacart.client.api.analytics.ICTrackReferrer
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.logging.ICLog

class ICIntentUseCase(
    val context: Context,
    val ahoyService: ICAhoyService,
    val trackReferrer: ICTrackReferrer,
    val analyticsService: ICDeeplinkAnalyticsService,
    val deeplinkService: ICDeeplinkService,
    val loggedInRouterDecorator: ICLoggedInRouterDecorator,
    val appInfo: ICAppInfo
) {
    /**
     * Returns the uri an intent points to, translating app actions and searches into app urls.
     */
    fun parse(intent: Intent): Uri? {
        // Intents relaunched from the recent apps list are not handled again
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            return null
        }
        val packageName = context.packageName
        val action = intent.action ?: ""
        val extras = intent.extras ?: Bundle()
        // Extras are only described in debug builds; in other builds the log line shows an empty
        // extras part.
        val extrasDescription = if (appInfo.isDebugBuildVariant) describeExtras(extras) else ""
        val uri = intent.data ?: intent.getStringExtra("uri")?.let { Uri.parse(it) }
        // Package-prefixed actions lose the package name: with package com.example, the action
        // com.example.actions.SHOW_ETAS becomes .actions.SHOW_ETAS and matches below.
        val shortAction = if (action.contains(packageName)) action.substring(packageName.length) else action
        ICLog.d("Received intent: action $action, data $uri, extras $extrasDescription")

        val translated = when (shortAction) {
            "com.google.android.gms.actions.SEARCH_ACTION", "android.intent.action.SEARCH" -> {
                // A missing query becomes an empty string, which is still tracked and turned into
                // a search URL.
                val query = intent.getStringExtra("query") ?: ""
                analyticsService.trackUsedVoiceSearch(query)
                loggedInRouterDecorator.getGeneralSearchUrl(query)
            }
            ".actions.PREVIOUS_ORDERS" -> loggedInRouterDecorator.getUrlForPath("/orders")
            ".actions.SHOW_ETAS" -> loggedInRouterDecorator.getUrlForPath("/delivery_times")
            ".actions.TRACK_DELIVERY" -> loggedInRouterDecorator.getUrlForPath("/order_in_progress")
            ".ACTION_SEARCH" -> loggedInRouterDecorator.getGeneralSearchUrl(intent.getStringExtra("query") ?: "")
            else -> uri
        }

        // Null or blank results, such as an unmatched action on an intent with no data and no uri
        // extra, return null.
        return if (translated?.toString().isNullOrBlank()) {
            null
        } else {
            ICLog.d("Translated intent to $translated")
            translated
        }
    }

    fun getReferrer(intent: Intent): Uri? = intent.getParcelableExtra<Uri>("android.intent.extra.REFERRER")

    fun getSourcePackage(intent: Intent): String? = intent.getStringExtra("com.android.browser.application_id")

    private fun describeExtras(extras: Bundle): String {
        val builder = StringBuilder()
        for (key in extras.keySet()) {
            val value = extras.get(key)
            if (value != null) {
                builder.append("%s=%s, ".format(key, value.toString()))
            } else {
                builder.append("%s=null, ".format(key))
            }
        }
        return builder.toString()
    }
}
