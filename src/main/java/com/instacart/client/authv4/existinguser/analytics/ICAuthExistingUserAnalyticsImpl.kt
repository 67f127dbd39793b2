/*
 * Turns each existing-user sign-in event into a call on the shared ICAuthAnalytics, picking the
 * recorder method and building the params it sends. Every param set starts from defaultParams,
 * which fixes source to Email and source1 to Signup. The helpers then set a step and, for forms, a
 * source type. The class keeps no state beyond the injected analytics, so the hooks can be called
 * in any order.
 */
package com.instacart.client.authv4.existinguser.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

class ICAuthExistingUserAnalyticsImpl(
    val analytics: ICAuthAnalytics
) : ICAuthExistingUserAnalytics {
    /**
     * Base params for every event. Step defaults to SignupExistingUser, and sourceType keeps the
     * ICAuthAnalyticsParams default, which the reCAPTCHA events send unchanged.
     */
    fun defaultParams(step: ICAuthAnalyticsParams.Step = ICAuthAnalyticsParams.Step.SignupExistingUser): ICAuthAnalyticsParams = ICAuthAnalyticsParams(
        step = step,
        source = ICAuthAnalyticsParams.Source.Email,
        source1 = ICAuthAnalyticsParams.Source1.Signup
    )
    /**
     * Copies the base params and sets sourceType. For example, googleSsoParams yields step
     * LoginExistingGoogle, source Email, source1 Signup and sourceType GoogleSSO.
     */
    fun getFormParams(step: ICAuthAnalyticsParams.Step, type: ICAuthAnalyticsParams.SourceType) = defaultParams(step = step).copy(
        sourceType = type
    )
    fun emailParams() = getFormParams(step = ICAuthAnalyticsParams.Step.SignupExistingUser, type = ICAuthAnalyticsParams.SourceType.Login)
    fun googleSsoParams() = getFormParams(step = ICAuthAnalyticsParams.Step.LoginExistingGoogle, type = ICAuthAnalyticsParams.SourceType.GoogleSSO)
    fun facebookSsoParams() = getFormParams(step = ICAuthAnalyticsParams.Step.LoginExistingFacebook, type = ICAuthAnalyticsParams.SourceType.FacebookSSO)

    override fun trackFlowStart(step: ICAuthAnalyticsParams.Step) {
        analytics.trackFlowStepView(defaultParams(step = step))
    }

    /**
     * Builds params from the given step only and passes sourceType to trackSignupComplete as a
     * separate argument, not inside the params.
     */
    override fun trackLoginComplete(step: ICAuthAnalyticsParams.Step, sourceType: ICAuthAnalyticsParams.SourceType) {
        analytics.trackSignupComplete(sourceType = sourceType, params = defaultParams(
            step = step
        ))
    }

    override fun trackFlowComplete() {
        val params = defaultParams(step = ICAuthAnalyticsParams.Step.FlowComplete)
        analytics.trackFlowStepView(params)
    }

    override fun trackContinueButtonPress() {
        analytics.trackButtonPress(
            defaultParams().copy(sourceType = ICAuthAnalyticsParams.SourceType.ContinueButton)
        )
    }

    override fun trackResetPasswordButtonPress() {
        analytics.trackButtonPress(
            defaultParams().copy(sourceType = ICAuthAnalyticsParams.SourceType.ResetPassword)
        )
    }

    override fun trackPasswordInputFocus() {
        analytics.trackInputFocus(
            defaultParams().copy(sourceType = ICAuthAnalyticsParams.SourceType.Password)
        )
    }

    override fun trackEmailFormSubmit() {
        analytics.trackFormSubmit(emailParams())
    }

    /**
     * Unlike the other email events, this does not use emailParams; it sends step
     * SignupExistingUser with sourceType Password.
     */
    override fun trackEmailFormErrorClient() {
        analytics.trackFormErrorClient(
            defaultParams().copy(sourceType = ICAuthAnalyticsParams.SourceType.Password)
        )
    }

    override fun trackEmailFormErrorServer() {
        analytics.trackFormErrorServer(emailParams())
    }

    /**
     * Sends the same recorder call and params as trackEmailFormErrorServer, so nothing in the
     * event marks the verification case.
     */
    override fun trackEmailFormErrorRequiresVerification() {
        analytics.trackFormErrorServer(emailParams())
    }

    override fun trackEmailFormSuccess() {
        analytics.trackFormSuccess(emailParams())
    }

    override fun trackGoogleSsoButtonPress() {
        analytics.trackButtonPress(googleSsoParams())
    }

    override fun trackGoogleSsoFormSubmit() {
        analytics.trackFormSubmit(googleSsoParams())
    }

    override fun trackGoogleSsoFormSuccess() {
        analytics.trackFormSuccess(googleSsoParams())
    }

    override fun trackGoogleSsoFormError() {
        analytics.trackFormErrorServer(googleSsoParams())
    }

    override fun trackFacebookSsoButtonPress() {
        analytics.trackButtonPress(facebookSsoParams())
    }

    override fun trackFacebookSsoFormSubmit() {
        analytics.trackFormSubmit(facebookSsoParams())
    }

    override fun trackFacebookSsoFormError() {
        analytics.trackFormErrorServer(facebookSsoParams())
    }

    override fun trackFacebookSsoFormSuccess() {
        analytics.trackFormSuccess(facebookSsoParams())
    }

    override fun trackRecaptchaValidate() {
        analytics.trackRecaptchaValidate(defaultParams())
    }

    override fun trackRecaptchaSuccess() {
        analytics.trackRecaptchaSuccess(defaultParams())
    }
}
