/*
 * Maps each email-login event onto a generic ICAuthAnalytics call. The event parameters all start
 * from one shared login/email parameter set, and each event copies that set with a different step
 * or source type. Callers hold no state and need no set order of calls. Each method builds fresh
 * parameters on every call and forwards them straight away.
 */
package com.instacart.client.authv4.login.email.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

class ICAuthLoginEmailAnalyticsImpl(val analytics: ICAuthAnalytics) : ICAuthLoginEmailAnalytics {
    companion object {
        @JvmField
        val DEFAULT_PARAMS = ICAuthAnalyticsParams(
            step = ICAuthAnalyticsParams.Step.Login,
            source = ICAuthAnalyticsParams.Source.Email,
            source1 = ICAuthAnalyticsParams.Source1.Login,
        )
    }

    /**
     * Copies the defaults, keeping source Email and setting the given source type. With no
     * argument this gives Step.Login, Source.Email, Source1.Login and SourceType.Login, which are
     * the same values trackLoginButtonPress sends.
     */
    fun formParams(type: ICAuthAnalyticsParams.SourceType = ICAuthAnalyticsParams.SourceType.Login): ICAuthAnalyticsParams =
        DEFAULT_PARAMS.copy(
            source = ICAuthAnalyticsParams.Source.Email,
            sourceType = type,
        )

    /**
     * SSO events keep the default step and source and change only the source type, so Google and
     * Facebook events differ from each other only in that field.
     */
    fun googleSsoParams(): ICAuthAnalyticsParams {
        return DEFAULT_PARAMS.copy(
            sourceType = ICAuthAnalyticsParams.SourceType.GoogleSSO,
        )
    }

    fun facebookSsoParams(): ICAuthAnalyticsParams {
        return DEFAULT_PARAMS.copy(
            sourceType = ICAuthAnalyticsParams.SourceType.FacebookSSO,
        )
    }

    /**
     * Sends a signup-complete event with the untouched defaults and passes the method separately.
     * The parameters therefore hold whatever source type DEFAULT_PARAMS already carries.
     */
    override fun trackLoginComplete(method: ICAuthAnalyticsParams.SourceType) = analytics.trackSignupComplete(
        sourceType = method,
        params = DEFAULT_PARAMS
    )

    override fun trackLoginFlow() = analytics.trackFlowStepView(DEFAULT_PARAMS)

    /**
     * This is the same step-view event as trackLoginFlow, with only the step replaced by
     * FlowComplete.
     */
    override fun trackLoginFlowComplete() = analytics.trackFlowStepView(
        DEFAULT_PARAMS.copy(
            step = ICAuthAnalyticsParams.Step.FlowComplete
        )
    )

    /**
     * If the caller passes, for example, SourceType.Password, the client error is reported with
     * source type Password rather than the default Login.
     */
    override fun trackLoginFormErrorClient(sourceType: ICAuthAnalyticsParams.SourceType) = analytics.trackFormErrorClient(formParams(sourceType))

    override fun trackLoginFormErrorServer() = analytics.trackFormErrorServer(formParams())

    override fun trackLoginFormSubmit() = analytics.trackFormSubmit(formParams())

    override fun trackLoginFormSuccess() = analytics.trackFormSuccess(formParams())

    override fun trackLoginButtonPress() {
        analytics.trackButtonPress(
            DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.Login)
        )
    }

    override fun trackSignupButtonPress() {
        analytics.trackButtonPress(
            DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.Signup)
        )
    }

    override fun trackResetPasswordButtonPress() {
        analytics.trackButtonPress(
            DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.ResetPassword)
        )
    }

    override fun trackNavigateBack() = analytics.trackNavigateBack(DEFAULT_PARAMS)

    override fun trackPasswordInputFocus() {
        analytics.trackInputFocus(
            DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.Password)
        )
    }

    override fun trackRecaptchaSuccess() {
        analytics.trackRecaptchaSuccess(
            DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.Captcha)
        )
    }

    override fun trackRecaptchaValidate() {
        analytics.trackRecaptchaValidate(
            DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.Captcha)
        )
    }

    override fun trackEmailInputFocus() {
        analytics.trackInputFocus(
            DEFAULT_PARAMS.copy(sourceType = ICAuthAnalyticsParams.SourceType.Email)
        )
    }

    /**
     * This sends exactly the same server-error event and parameters as trackLoginFormErrorServer,
     * so the two cannot be told apart from the payload alone.
     */
    override fun trackEmailFormErrorRequiresVerification() = analytics.trackFormErrorServer(formParams())

    override fun trackFacebookSsoButtonPress() = analytics.trackButtonPress(facebookSsoParams())

    override fun trackFacebookSsoFormSubmit() = analytics.trackFormSubmit(facebookSsoParams())

    /**
     * SSO failures go through the server-error event, with the SSO source type as the only thing
     * that marks them.
     */
    override fun trackFacebookSsoFormError() = analytics.trackFormErrorServer(facebookSsoParams())

    override fun trackFacebookSsoFormSuccess() = analytics.trackFormSuccess(facebookSsoParams())

    override fun trackGoogleSsoButtonPress() = analytics.trackButtonPress(googleSsoParams())

    override fun trackGoogleSsoFormSubmit() = analytics.trackFormSubmit(googleSsoParams())

    override fun trackGoogleSsoFormError() = analytics.trackFormErrorServer(googleSsoParams())

    override fun trackGoogleSsoFormSuccess() = analytics.trackFormSuccess(googleSsoParams())
}
