/*
 * Declares what the pickup status code needs from whoever builds it: the context, API, analytics
 * and pickup accessors it inherits, plus three providers listed below.
 */
package com.instacart.client.pickupstatus.di

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.pickup.WithPickup

interface ICPickupStatusDI {

    interface Dependencies :
        WithContext,
        WithApi,
        WithAnalytics,
        WithPickup {
        /**
         * Each provider is abstract, so the implementing class decides whether a call returns a
         * shared instance or a new one.
         */
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun permissionDialogFormula(): ICPermissionSettingsDialogFormula
    }
}
