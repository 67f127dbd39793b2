package com.instacart.client.authv4.phonenumber.verification.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

/**
 * Every event reports the phone verification step of the phone log-in; the error type, when there
 * is one, goes out as the source value.
 */
class ICAuthPhoneNumberVerificationAnalyticsImpl(
    private val analytics: ICAuthAnalytics
) : ICAuthPhoneNumberVerificationAnalytics {

    override fun trackFlowStepView() {
        analytics.trackFlowStepView(DEFAULT_PARAMS)
    }

    // A complete code puts the form in its submit state; the view is reported as a code input
    // focus then.
    override fun trackFormView(enterFormActive: Boolean) {
        if (enterFormActive) {
            analytics.trackInputFocus(DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.VerificationCode))
        }
    }

    override fun trackFormSuccess() {
        analytics.trackFormSuccess(DEFAULT_PARAMS)
    }

    override fun trackFormServerError(errorType: String?) {
        analytics.trackFormErrorServer(DEFAULT_PARAMS.copy(sourceValue = errorType))
    }

    override fun trackFlowComplete() {
        analytics.trackFlowStepView(DEFAULT_PARAMS.copy(step = ICAuthAnalyticsParams.Step.FlowComplete))
    }

    override fun trackNavigateBack() {
        analytics.trackNavigateBack(DEFAULT_PARAMS)
    }

    override fun trackResendVerificationCodeButton() {
        analytics.trackButtonPress(DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.ResendVerificationCodeButton))
    }

    private companion object {
        val DEFAULT_PARAMS = ICAuthAnalyticsParams(
            step = ICAuthAnalyticsParams.Step.PhoneNumberVerification,
            source = ICAuthAnalyticsParams.Source.Phone,
            source1 = ICAuthAnalyticsParams.Source1.Login,
        )
    }
}
