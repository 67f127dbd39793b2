/*
 * Turns retailer-chooser screen actions into onboarding analytics events. Each public method picks
 * an event name and params built from DEFAULT_PARAMS. It then calls track, which adds the userId
 * given at construction and passes the event to the shared onboarding analytics.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.analytics

import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalytics
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsEvent
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsParams

class ICAuthOnboardingRetailerChooserAnalytics(
    val userId: String?,
    val onboardingAnalytics: ICAuthOnboardingAnalytics
) {
    fun onArrangementLoadSuccess() = track(ICAuthOnboardingAnalyticsEvent.EventName.PageLand, DEFAULT_PARAMS)

    /**
     * The chosen retailer's id is sent as sourceValue, with RetailerSelection as the source type.
     */
    fun onRetailerSelected(retailerId: String) = track(
        ICAuthOnboardingAnalyticsEvent.EventName.ButtonPress,
        DEFAULT_PARAMS.copy(sourceType = ICAuthOnboardingAnalyticsParams.SourceType.RetailerSelection, sourceValue = retailerId)
    )

    /**
     * Continue is reported as a flow step view that marks the flow complete, not as a button
     * press.
     */
    fun onSelectRetailerContinueClick() = track(
        ICAuthOnboardingAnalyticsEvent.EventName.FlowStepView,
        DEFAULT_PARAMS.copy(stepValue = ICAuthOnboardingAnalyticsParams.Step.FlowComplete)
    )

    fun onBackClicked() = track(ICAuthOnboardingAnalyticsEvent.EventName.NavigateBack, DEFAULT_PARAMS)

    private fun track(eventName: ICAuthOnboardingAnalyticsEvent.EventName, params: ICAuthOnboardingAnalyticsParams) {
        onboardingAnalytics.trackEvent(ICAuthOnboardingAnalyticsEvent(eventName, params, userId))
    }

    companion object {
        /**
         * Every event from this class carries the StoreChooser step.
         */
        val DEFAULT_PARAMS = ICAuthOnboardingAnalyticsParams(ICAuthOnboardingAnalyticsParams.Step.StoreChooser)
    }
}
