/*
 * Adds device, app version, screen, platform, Ahoy visit and UTM values, plus user-bundle params
 * and the cart item count, to outgoing analytics events, either Segment Properties or Branch
 * events. Both public decorate overloads feed one private routine that emits name/value pairs with
 * a flag, and each overload decides how to store those pairs. Instances are immutable data
 * objects; the with methods return updated copies and leave the original as it was.
 */
package com.instacart.client.api.analytics

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.core.randomUUID
import com.instacart.client.ui.ICDisplays
import com.segment.analytics.Properties
import io.branch.referral.util.BranchEvent

/**
 * Data which can be applied to all the analytics events.
 */
data class ICGlobalParametersDecorator(
    private val ahoyService: ICAhoyService,
    private val application: Context,
    private val appInfo: ICAppInfo,
    private val deviceInfo: ICDeviceInfo,
    private val globalAnalyticsParams: ICGlobalAnalyticsParams = ICGlobalAnalyticsParams(),
    private val cartItemsCount: Int = 0,
) {
    private companion object {
        const val PARAM_DEVICE_CLASS = "device_class"
        const val PARAM_DEVICE_MODEL = "device_model"
        const val PARAM_EVENT_ID = "event_id"
        const val PARAM_FULL_VERSION = "full_version"
        const val PARAM_HEIGHT_DP = "screen_height_dp"
        const val PARAM_LANDSCAPE = "landscape"
        const val PARAM_PLATFORM = "platform"
        const val PARAM_PLATFORM_VERSION = "platform_version"
        const val PARAM_VERSION = "version"
        const val PARAM_WIDTH_DP = "screen_width_dp"

        const val VALUE_ANDROID = "android"
        const val VALUE_PHONE = "phone"
        const val VALUE_TABLET = "tablet"

        const val PARAM_AHOY_VISIT_TOKEN = "ahoy_visit_token"
        const val PARAM_AHOY_VISITOR_TOKEN = "ahoy_visitor_token"
    }

    /**
     * Emits every global pair in a fixed order through put. The flag is true for values that
     * should replace any existing entry, and false for values a caller may already have set and
     * should keep. Because later puts win, the order matters.
     */
    private fun decorate(put: (name: String, value: Any?, mightBeAlreadyPut: Boolean) -> Unit) {
        // The configuration is read on each call, so screen size and orientation reflect the
        // device state at the moment of decoration.
        val configuration = application.resources.configuration
        put(PARAM_DEVICE_CLASS, if (deviceInfo.isTablet) VALUE_TABLET else VALUE_PHONE, true)
        put(PARAM_DEVICE_MODEL, deviceInfo.model, true)
        put(PARAM_FULL_VERSION, appInfo.internalFullVersion, true)
        put(PARAM_HEIGHT_DP, configuration.screenHeightDp, true)
        put(PARAM_LANDSCAPE, ICDisplays.isLandscape(application), true)
        put(PARAM_PLATFORM, VALUE_ANDROID, true)
        put(PARAM_PLATFORM_VERSION, Build.VERSION.SDK_INT, true)
        put(PARAM_VERSION, appInfo.internalVersion, true)
        // A new random id is made on each decoration, but it is flagged false, so an event_id the
        // caller already set is kept.
        put(PARAM_EVENT_ID, randomUUID(), false)
        put(PARAM_WIDTH_DP, configuration.screenWidthDp, true)

        put(PARAM_AHOY_VISIT_TOKEN, ahoyService.visit, true)
        put(PARAM_AHOY_VISITOR_TOKEN, ahoyService.visitorToken, true)

        // User-bundle params go in before items_count. If the bundle holds an items_count key, it
        // takes that slot first, and the later cart count is then skipped for Properties.
        globalAnalyticsParams.userBundleParams.forEach { (key, value) ->
            put(key, value, false)
        }
        put("items_count", cartItemsCount, false)
        // UTM params come last and are flagged true, so they replace any same-named key put
        // earlier, including user-bundle keys.
        ahoyService.utmParams().forEach { (key, value) ->
            put(key, value, true)
        }
    }

    /**
     * Same as the primary constructor with empty global params and a cart count of 0.
     */
    constructor(
        ahoyService: ICAhoyService,
        context: Context,
        appInfo: ICAppInfo,
        deviceInfo: ICDeviceInfo
    ) : this(ahoyService, context, appInfo, deviceInfo, globalAnalyticsParams = ICGlobalAnalyticsParams())

    /**
     * Returns a copy that reports the given cart item count.
     */
    fun withCartItemCount(cartItemsCount: Int) = copy(cartItemsCount = cartItemsCount)

    /**
     * Returns a copy that uses the given global analytics params.
     */
    fun withGlobalParams(
        globalAnalyticsParams: ICGlobalAnalyticsParams,
    ) = copy(globalAnalyticsParams = globalAnalyticsParams)

    /**
     * Apply the global params to [properties]
     */
    fun decorate(properties: Properties) {
        // A true flag always overwrites. A false flag writes only when the key is absent. For
        // example, if properties already holds items_count=3 and cartItemsCount is 5, the value
        // stays 3.
        decorate { name, value, mightBeAlreadyPut ->
            if (mightBeAlreadyPut) {
                properties.put(name, value)
            } else if (!properties.containsKey(name)) {
                properties.put(name, value)
            }
        }
    }

    fun decorate(event: BranchEvent) {
        // Ignores the flag and adds every non-null value as its toString() form. Null values, such
        // as a missing visit token, are left out.
        decorate { name, value, mightBeAlreadyPut -> value?.let { event.addCustomDataProperty(name, it.toString()) } }
    }
}
