/*
 * Reports reset-password events through ICAuthAnalytics. Each event starts from one shared
 * parameter set and changes only sourceType, except the success-step events, which build fresh
 * parameters. Form submit, success and both error events share formParams, so all four report the
 * same parameters.
 */
package com.instacart.client.authv4.resetpassword.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams.Source
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams.SourceType
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams.Step

class ICAuthResetPasswordAnalyticsImpl(private val analytics: ICAuthAnalytics) : ICAuthResetPasswordAnalytics {
    override fun trackEmailInputFocus() {
        // copy leaves the shared DEFAULT_PARAMS unchanged and changes only sourceType.
        analytics.trackInputFocus(DEFAULT_PARAMS.copy(sourceType = SourceType.Email))
    }

    override fun trackForgotPasswordFlow() {
        analytics.trackFlowStepView(DEFAULT_PARAMS)
    }

    override fun trackForgotPasswordCompleteFlow() {
        // Fresh parameters set only the step, so this event does not carry DEFAULT_PARAMS' source
        // or source1.
        analytics.trackFlowStepView(ICAuthAnalyticsParams(step = Step.ResetPasswordSuccess))
    }

    override fun trackFormSubmit() {
        analytics.trackFormSubmit(formParams())
    }

    override fun trackFormSuccess() {
        analytics.trackFormSuccess(formParams())
    }

    override fun trackFormErrorClient() {
        analytics.trackFormErrorClient(formParams())
    }

    override fun trackFormErrorServer() {
        analytics.trackFormErrorServer(formParams())
    }

    override fun trackResetPasswordButton() {
        analytics.trackButtonPress(DEFAULT_PARAMS.copy(sourceType = SourceType.ResetPassword))
    }

    override fun trackNavigateBack() {
        analytics.trackNavigateBack(DEFAULT_PARAMS)
    }

    override fun trackNavigateBackFromSuccess() {
        // Like the success-flow view, this uses only the success step, without the default source
        // fields.
        analytics.trackNavigateBack(ICAuthAnalyticsParams(step = Step.ResetPasswordSuccess))
    }

    override fun trackSignupButton() {
        analytics.trackButtonPress(DEFAULT_PARAMS.copy(sourceType = SourceType.NavigateToHome))
    }

    override fun trackRecaptchaValidate() {
        analytics.trackRecaptchaValidate(DEFAULT_PARAMS.copy(sourceType = SourceType.Captcha))
    }

    override fun trackRecaptchaSuccess() {
        analytics.trackRecaptchaSuccess(DEFAULT_PARAMS.copy(sourceType = SourceType.Captcha))
    }

    /**
     * Gives form events the reset-password step, email source, login source1 and ResetPassword
     * source type.
     */
    fun formParams(): ICAuthAnalyticsParams {
        return DEFAULT_PARAMS.copy(sourceType = SourceType.ResetPassword)
    }

    companion object {
        /**
         * Holds the base values for every event in this class except the two that use the success
         * step.
         */
        val DEFAULT_PARAMS = ICAuthAnalyticsParams(
            step = Step.ResetPassword,
            source = Source.Email,
            source1 = ICAuthAnalyticsParams.Source1.Login
        )
    }
}
