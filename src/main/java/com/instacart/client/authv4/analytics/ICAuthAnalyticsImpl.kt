/*
 * Sends auth-flow events to the app's analytics. Each payload starts from a shared base of product
 * flow, UTM and user-channel properties, and the fields of an ICAuthAnalyticsParams are added to
 * it. Each per-event override passes its enum constant to trackEvent, which flattens the params
 * through toEventProperties. The string overload then adds the base properties and prefixes the
 * event name. trackSignupComplete is the only path that also reports to Facebook and Firebase and
 * sends a conversion event.
 */
package com.instacart.client.authv4.analytics

import android.os.Bundle
import androidx.collection.ArrayMap
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICFacebookAnalytics
import com.instacart.client.api.analytics.ICFirebaseAnalyticsService
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.models.util.putNotNull

class ICAuthAnalyticsImpl(
    private val analytics: ICAnalyticsInterface,
    private val ahoyService: ICAhoyService,
    private val facebookAnalytics: ICFacebookAnalytics,
    private val firebaseAnalytics: ICFirebaseAnalyticsService
) : ICAuthAnalytics {

    override fun trackButtonPress(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.ButtonPress, params)
    }

    override fun trackEvent(name: ICAuthAnalyticsEventName, params: ICAuthAnalyticsParams) {
        trackEvent(name.value, toEventProperties(params))
    }

    /**
     * Base keys go in first and the caller's properties are added with +, which builds a new map
     * where later entries win. So a params-derived key equal to product_flow, a UTM key or a
     * user_channel key replaces the base value.
     */
    fun trackEvent(eventName: String, properties: Map<String, String>) {
        val analyticsProperties = linkedMapOf<String, Any?>().apply {
            this["product_flow"] = "signup"

            putAll(ahoyService.utmParams())

            putAll(
                mapOf(
                    "user_channel_1" to "home",
                    "user_channel_2" to "home",
                    "user_channel_3" to "",
                    "user_channel_4" to ""
                )
            )
        } + properties
        analytics.track("signup.$eventName", analyticsProperties)
    }

    override fun trackFlowStepView(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.FlowStepView, params)
    }

    override fun trackFormErrorClient(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.FormErrorClient, params)
    }

    override fun trackFormErrorServer(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.FormErrorSever, params)
    }

    override fun trackFormSubmit(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.FormSubmit, params)
    }

    override fun trackFormSuccess(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.FormSuccess, params)
    }

    override fun trackInputFocus(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.InputFocus, params)
    }

    override fun trackNavigateBack(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.NavigateBack, params)
    }

    override fun trackRecaptchaSuccess(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.ReCaptchaSuccess, params)
    }

    override fun trackRecaptchaValidate(params: ICAuthAnalyticsParams) {
        trackEvent(ICAuthAnalyticsEventName.ReCaptchaValidate, params)
    }

    override fun trackSignupComplete(
        sourceType: ICAuthAnalyticsParams.SourceType,
        params: ICAuthAnalyticsParams
    ) {
        val userId = ahoyService.visitorToken
        // Copied to a mutable map so that method and custom can be added; method holds the sign-up
        // source, for example GoogleSSO gives google_sso.
        val properties = toEventProperties(params).toMutableMap()
        properties["method"] = sourceType.value
        properties["custom"] = userId

        trackEvent("signup_complete", properties)
        facebookAnalytics.trackSignUpCompleted(userId, sourceType.value)
        firebaseAnalytics.logEvent("sign_up", Bundle().apply {
            // method type here refers to the source of the signup
            putString("method", sourceType.value)
        })
        // This conversion event gets only the properties built here, without the product_flow, UTM
        // and user_channel entries that trackEvent adds to its own copy.
        analytics.trackConversionEvent("signup.signup_complete", properties)
    }

    companion object {
        /**
         * Maps each set params field to a fixed key, with enums reported by their value string;
         * for example step = Login and sourceType = Email give step_value log_in and source_type
         * email.
         */
        private fun toEventProperties(params: ICAuthAnalyticsParams): Map<String, String> {
            val properties = ArrayMap<String, String>()
            properties.putNotNull("step_value", params.step?.value)
            properties.putNotNull("source_type", params.sourceType?.value)
            properties.putNotNull("source", params.source?.value)
            properties.putNotNull("source1", params.source1?.value)
            properties.putNotNull("source2", params.source2)
            properties.putNotNull("source_value", params.sourceValue)
            properties.putNotNull("step_destination", params.stepDestination?.value)
            return properties
        }
    }
}
