/*
 * Logs one named event with an optional Bundle of parameters.
 */
package com.instacart.client.api.analytics

import android.os.Bundle

interface ICFirebaseAnalyticsService {
    fun logEvent(eventName: String, bundle: Bundle?)
}
