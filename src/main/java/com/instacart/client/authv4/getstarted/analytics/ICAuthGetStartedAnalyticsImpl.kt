/*
 * Implements the get-started analytics by forwarding each hook to the shared auth analytics
 * tracker with a parameter object. Almost every call builds its parameters by copying the
 * Home-step DEFAULT_PARAMS and overriding the source type, the Source1 field, or both. Because
 * copy returns a new object, the shared default is never changed. Only the injected tracker is
 * held, so the hooks need no particular call order.
 */
package com.instacart.client.authv4.getstarted.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsEventName
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

class ICAuthGetStartedAnalyticsImpl(
    private val authAnalytics: ICAuthAnalytics
) : ICAuthGetStartedAnalytics {

    /**
     * Flow start, drawer expand and drawer dismiss all tag the AuthenticationDrawer source type
     * and leave Source1 unset.
     */
    override fun trackFlowStarted() {
        authAnalytics.trackEvent(
            ICAuthAnalyticsEventName.SignupFlowStarted,
            DEFAULT_PARAMS.copy(
                sourceType = ICAuthAnalyticsParams.SourceType.AuthenticationDrawer
            )
        )
    }

    /**
     * Completion is a step view of the FlowComplete step, built fresh rather than copied from the
     * Home default.
     */
    override fun trackFlowComplete() {
        authAnalytics.trackFlowStepView(
            params = ICAuthAnalyticsParams(ICAuthAnalyticsParams.Step.FlowComplete)
        )
    }

    override fun trackDrawerExpand() {
        authAnalytics.trackEvent(
            ICAuthAnalyticsEventName.DrawerExpand,
            DEFAULT_PARAMS.copy(
                sourceType = ICAuthAnalyticsParams.SourceType.AuthenticationDrawer
            )
        )
    }

    override fun trackDrawerDismiss() {
        authAnalytics.trackEvent(
            ICAuthAnalyticsEventName.DrawerDismiss,
            DEFAULT_PARAMS.copy(
                sourceType = ICAuthAnalyticsParams.SourceType.AuthenticationDrawer
            )
        )
    }

    /**
     * Each provider's four methods share one parameter set and differ only in the tracker method
     * that records the stage; errors are recorded as server form errors.
     */
    override fun trackFacebookSsoButtonPress() {
        authAnalytics.trackButtonPress(
            facebookSsoAnalyticsParams
        )
    }

    override fun trackFacebookSsoFormSubmit() {
        authAnalytics.trackFormSubmit(
            facebookSsoAnalyticsParams
        )
    }

    override fun trackFacebookSsoFormSuccess() {
        authAnalytics.trackFormSuccess(
            facebookSsoAnalyticsParams
        )
    }

    override fun trackFacebookSsoFormError() {
        authAnalytics.trackFormErrorServer(
            facebookSsoAnalyticsParams
        )
    }

    override fun trackGoogleSsoButtonPress() {
        authAnalytics.trackButtonPress(
            googleSsoAnalyticsParams
        )
    }

    override fun trackGoogleSsoFormSubmit() {
        authAnalytics.trackFormSubmit(
            googleSsoAnalyticsParams
        )
    }

    override fun trackGoogleSsoFormSuccess() {
        authAnalytics.trackFormSuccess(
            googleSsoAnalyticsParams
        )
    }

    override fun trackGoogleSsoFormError() {
        authAnalytics.trackFormErrorServer(
            googleSsoAnalyticsParams
        )
    }

    /**
     * Here the caller supplies the source type, so the caller decides which sign-in path is
     * credited, while the params only add Source1 GetStartedDrawer.
     */
    override fun trackSignupComplete(sourceType: ICAuthAnalyticsParams.SourceType) {
        authAnalytics.trackSignupComplete(
            sourceType = sourceType,
            params = DEFAULT_PARAMS.copy(
                source1 = ICAuthAnalyticsParams.Source1.GetStartedDrawer
            )
        )
    }

    /**
     * Both legal links reuse the generic button-press event and are told apart only by source
     * type.
     */
    override fun trackPrivacyPolicyButtonPress() {
        authAnalytics.trackButtonPress(
            DEFAULT_PARAMS.copy(
                sourceType = ICAuthAnalyticsParams.SourceType.NavigateToPrivacyPolicy
            )
        )
    }

    override fun trackTermsOfServiceButtonPress() {
        authAnalytics.trackButtonPress(
            DEFAULT_PARAMS.copy(
                sourceType = ICAuthAnalyticsParams.SourceType.NavigateToTermsOfService
            )
        )
    }

    /**
     * A getter, so each read builds a new copy instead of sharing one stored object.
     */
    private val facebookSsoAnalyticsParams: ICAuthAnalyticsParams
        get() = getSsoAnalyticsParams(ICAuthAnalyticsParams.SourceType.FacebookSSO)

    private val googleSsoAnalyticsParams: ICAuthAnalyticsParams
        get() = getSsoAnalyticsParams(ICAuthAnalyticsParams.SourceType.GoogleSSO)

    /**
     * For example, GoogleSSO yields the Home step with source type GoogleSSO and Source1
     * GetStartedDrawer.
     */
    private fun getSsoAnalyticsParams(codeType: ICAuthAnalyticsParams.SourceType): ICAuthAnalyticsParams {
        return DEFAULT_PARAMS.copy(
            sourceType = codeType,
            source1 = ICAuthAnalyticsParams.Source1.GetStartedDrawer
        )
    }

    /**
     * Within this class it is only copied, never passed to the tracker as is.
     */
    companion object {
        val DEFAULT_PARAMS = ICAuthAnalyticsParams(
            ICAuthAnalyticsParams.Step.Home
        )
    }
}
