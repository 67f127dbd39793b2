/*
 * Turns each login tracking call into an event on the shared auth analytics, using fixed Login
 * step and source1 values plus the caller's source.
 */
package com.instacart.client.authv4.login.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalytics
import com.instacart.client.authv4.analytics.ICAuthAnalyticsEventName
import com.instacart.client.authv4.analytics.ICAuthAnalyticsImpl
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

/**
 * Every tracking method casts analytics to ICAuthAnalyticsImpl, so any other ICAuthAnalytics
 * implementation makes these calls throw ClassCastException.
 */
class ICAuthLoginAnalyticsImpl(val analytics: ICAuthAnalytics) : ICAuthLoginAnalytics {

    companion object {
        @JvmField
        val DEFAULT_PARAMS = ICAuthAnalyticsParams(
                step = ICAuthAnalyticsParams.Step.Login,
                source1 = ICAuthAnalyticsParams.Source1.Login
        )
    }

    override fun trackLoginFlow(source: ICAuthAnalyticsParams.Source) {
        (analytics as ICAuthAnalyticsImpl).trackFlowStepView(params = getParams(source))
    }

    override fun trackNavigateBack(source: ICAuthAnalyticsParams.Source) {
        (analytics as ICAuthAnalyticsImpl).trackNavigateBack(params = getParams(source))
    }

    override fun trackTabView(source: ICAuthAnalyticsParams.Source) {
        (analytics as ICAuthAnalyticsImpl).trackEvent(name = ICAuthAnalyticsEventName.TabView, params = getParams(source))
    }

    /**
     * copy keeps step and source1 from DEFAULT_PARAMS and replaces only source, so the shared
     * default itself is never changed.
     */
    fun getParams(source: ICAuthAnalyticsParams.Source) : ICAuthAnalyticsParams {
        return DEFAULT_PARAMS.copy(source = source)
    }
}
