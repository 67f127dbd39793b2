/*
 * Declares what the order changes v3 feature must get from its host graph: context, API and
 * analytics access through three inherited interfaces, plus accessors for resource lookup, data
 * dependencies, request sending, order change analytics and the logged-in container formula.
 */
package com.instacart.client.orderchanges.v3.di

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.orderchanges.v3.ICOrderChangesAnalytics

interface ICOrderChangesV3DI {

    interface Dependencies : WithContext, WithApi, WithAnalytics {
        fun resourceLocator(): ICResourceLocator
        fun dataDependenciesFirebase(): ICDataDependenciesUseCase
        fun sendRequestUseCase(): ICSendRequestUseCase
        fun analyticsTrack(): ICOrderChangesAnalytics
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
    }
}
