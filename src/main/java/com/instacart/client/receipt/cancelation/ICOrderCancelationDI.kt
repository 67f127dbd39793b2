/*
 * Declares what the order-cancellation feature needs from its host. Context and API access come
 * through the two inherited interfaces. It adds accessors for the logged-in container formula,
 * container analytics, the order repository, the resource locator and the request-sending use
 * case.
 */
package com.instacart.client.receipt.cancelation

import com.instacart.client.api.di.WithApi
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.di.dependencies.WithContext

interface ICOrderCancelationDI {
    interface Dependencies :
        WithContext,
        WithApi {
        fun loggedInContainerFormula(): ICLoggedInContainerFormula

        fun containerAnalyticsService(): ICContainerAnalyticsService

        fun orderV2Repo(): ICOrderV2Repo

        fun resourceLocator(): ICResourceLocator

        fun sendRequestUseCase(): ICSendRequestUseCase
    }
}
