/*
 * Declares what the departments feature needs from its host: the Apollo API, resource lookup, the
 * logged-in configuration and cart badge formulas, and a path metrics factory, with analytics
 * inherited through WithAnalytics.
 */
package com.instacart.client.departments

import com.instacart.client.analytics.path.ICPathMetrics
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula

interface ICDepartmentsDI {
    interface Dependencies : WithAnalytics {
        fun apolloApi(): ICApolloApi
        fun resourceLocator(): ICResourceLocator
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun cartBadgeFormula(): ICCartBadgeFormula
        fun pathMetricsFactory(): ICPathMetrics.Factory
    }
}
