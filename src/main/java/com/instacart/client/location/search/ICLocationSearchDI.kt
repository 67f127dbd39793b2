/*
 * Declares what the location search feature needs from its host graph: permission and
 * current-location use cases, autocomplete, analytics, user and request plumbing, and the stored
 * permission flag. Since it extends WithContext, the provider must also supply a context.
 */
package com.instacart.client.location.search

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.permission.ICRequestPermissionUseCase

interface ICLocationSearchDI {
    interface Dependencies : WithContext {
        fun requestPermissionUseCase(): ICRequestPermissionUseCase

        fun currentLocationUseCase(): ICCurrentLocationUseCase

        fun autoCompleteHandlerFactory(): ICAutoCompleteHandlerFactory

        fun v3AnalyticsTracker(): ICV3AnalyticsTracker

        /**
         * The shown implementation of this store keeps the flag in shared preferences.
         */
        fun locationSearchPermissionsStore(): ICLocationSearchPermissionsStore

        fun userBundleManager(): ICUserBundleManager

        fun sendRequestUseCase(): ICSendRequestUseCase
    }
}
