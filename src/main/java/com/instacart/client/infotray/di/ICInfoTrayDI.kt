/*
 * Declares what the info tray feature needs from its host. It needs context and API access through
 * the two inherited interfaces, plus accessors for GraphQL, search, cart, analytics and two
 * formulas that an implementer must supply.
 */
package com.instacart.client.infotray.di

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.cart.ICCartManager
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.search.ICSearchQueryStore

interface ICInfoTrayDI {
    /**
     * Any implementation must also satisfy WithContext and WithApi, so one object provides every
     * accessor listed here as well as the inherited ones.
     */
    interface Dependencies : WithContext,
        WithApi
    {
        fun apolloApi(): ICApolloApi
        fun graphQLRequestStore(): ICGraphQLRequestStore
        fun searchQueryStore(): ICSearchQueryStore
        fun cartManager(): ICCartManager
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun analyticsService(): ICAnalyticsInterface
        fun changeRetailerFormula(): ICChangeRetailerFormula
    }
}
