/*
 * Declares what the delivery handoff feature needs from its host dependency graph. Beyond the API
 * and context access it inherits from WithApi and WithContext, it asks for JSON mapping,
 * analytics, resource lookup, an Apollo GraphQL client, the logged-in formulas and a request
 * sender.
 */
package com.instacart.client.deliveryhandoff.di

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula

object ICDeliveryHandoffDI {
    /**
     * The interface holds no state. Whether each accessor returns a shared or a new instance is up
     * to the implementation.
     */
    interface Dependencies : WithApi, WithContext {
        fun objectMapper(): ObjectMapper

        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun resourceLocator(): ICResourceLocator
        fun v3AnalyticsTracker(): ICV3AnalyticsTracker
        fun apolloApi(): ICApolloApi
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun sendRequestUseCase(): ICSendRequestUseCase
    }
}
