/*
 * Declares the dependencies that the host component must supply to the mini store selector, each
 * as a no-argument accessor, covering configuration, analytics, store rows, GraphQL access and
 * retailer service availability.
 */
package com.instacart.client.ministoreselector

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.retailers.ui.ICStoreRowFactory

interface ICMiniStoreSelectorDI {
    interface Dependencies {
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun pageAnalytics(): ICPageAnalytics
        fun storeRowFactory(): ICStoreRowFactory
        fun apolloApi(): ICApolloApi
        fun availableRetailerServicesRepo(): ICAvailableRetailerServicesRepo
    }
}
