/*
 * Declares what a host must supply to this module through the nested Dependencies interface: a
 * container formula, two analytics entry points, the user bundle manager and the logged-in
 * container parameter use case, plus whatever WithContext adds.
 */
package com.instacart.client.retailerinfo.di

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext

interface ICRetailerInfoDI {
    interface Dependencies : WithContext {
        fun containerFormula(): ICContainerRxFormula
        fun analyticsInterface(): ICAnalyticsInterface
        fun v3AnalyticsTracker(): ICV3AnalyticsTracker
        fun userBundleManager(): ICUserBundleManager
        fun loggedInContainerParameterUseCase(): ICLoggedInContainerParameterUseCase
    }
}
