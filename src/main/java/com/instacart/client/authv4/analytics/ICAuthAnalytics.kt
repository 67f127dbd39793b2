package com.instacart.client.authv4.analytics

/**
 * The auth flow's analytics: every event is tracked under the "signup." prefix with the step,
 * source and destination the params name.
 */
interface ICAuthAnalytics {
    fun trackButtonPress(params: ICAuthAnalyticsParams)
    fun trackEvent(name: ICAuthAnalyticsEventName, params: ICAuthAnalyticsParams)
    fun trackFlowStepView(params: ICAuthAnalyticsParams)
    fun trackFormErrorClient(params: ICAuthAnalyticsParams)
    fun trackFormErrorServer(params: ICAuthAnalyticsParams)
    fun trackFormSubmit(params: ICAuthAnalyticsParams)
    fun trackFormSuccess(params: ICAuthAnalyticsParams)
    fun trackInputFocus(params: ICAuthAnalyticsParams)
    fun trackNavigateBack(params: ICAuthAnalyticsParams)
    fun trackRecaptchaSuccess(params: ICAuthAnalyticsParams)
    fun trackRecaptchaValidate(params: ICAuthAnalyticsParams)
    fun trackSignupComplete(sourceType: ICAuthAnalyticsParams.SourceType, params: ICAuthAnalyticsParams)
}
