/*
 * Declares three login tracking calls, each taking only an ICAuthAnalyticsParams.Source value.
 */
package com.instacart.client.authv4.login.analytics

import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams

interface ICAuthLoginAnalytics {
    fun trackLoginFlow(source: ICAuthAnalyticsParams.Source)
    fun trackNavigateBack(source: ICAuthAnalyticsParams.Source)
    fun trackTabView(source: ICAuthAnalyticsParams.Source)
}
