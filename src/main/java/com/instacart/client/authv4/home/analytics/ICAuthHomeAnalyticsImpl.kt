/*
 * Turns each auth home screen event into a call on the shared auth analytics tracker. Home-step
 * events start from DEFAULT_PARAMS and copy in a source type or source value. Flow start and
 * landing send params with no step set.
 */
package com.instacart.client.authv4.home.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsEventName
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

class ICAuthHomeAnalyticsImpl(
    val authAnalytics: ICAuthAnalytics
) : ICAuthHomeAnalytics {

    companion object {
        /**
         * Base params that tag events with the Home step; callers copy it rather than change it.
         */
        val DEFAULT_PARAMS = ICAuthAnalyticsParams(step = ICAuthAnalyticsParams.Step.Home)
    }

    /**
     * Every button press goes through this method; only the source type differs between buttons.
     */
    fun trackButtonPress(sourceType: ICAuthAnalyticsParams.SourceType) {
        authAnalytics.trackButtonPress(
            DEFAULT_PARAMS.copy(
                sourceType = sourceType
            )
        )
    }

    override fun trackFlowStart() {
        authAnalytics.trackEvent(
            name = ICAuthAnalyticsEventName.FlowStart,
            params = ICAuthAnalyticsParams()
        )
    }

    override fun trackFlowStepView() {
        authAnalytics.trackFlowStepView(
            params = DEFAULT_PARAMS
        )
    }

    override fun trackLanding() {
        authAnalytics.trackEvent(
            name = ICAuthAnalyticsEventName.Landing,
            params = ICAuthAnalyticsParams()
        )
    }

    /**
     * Positions are zero-based, so position 0 is sent as page_1 and position 2 as page_3.
     */
    override fun trackCarouselPageView(position: Int) {
        authAnalytics.trackEvent(
            name = ICAuthAnalyticsEventName.CarouselPageView,
            params = DEFAULT_PARAMS.copy(
                sourceValue = "page_${position + 1}"
            )
        )
    }

    override fun trackHighContrastButtonPress() {
        trackButtonPress(ICAuthAnalyticsParams.SourceType.ToggleHighContrast)
    }

    override fun trackShopperButtonPress() {
        trackButtonPress(ICAuthAnalyticsParams.SourceType.NavigateToPlayStore)
    }

    override fun trackSignupButtonPress() {
        trackButtonPress(ICAuthAnalyticsParams.SourceType.ShowSignupDrawer)
    }

    override fun trackLoginButtonPress() {
        trackButtonPress(ICAuthAnalyticsParams.SourceType.Login)
    }
}
