/*
 * Declares what the onboarding pickup feature needs from its host: context, API and analytics
 * access through the With interfaces, plus a logged-in container formula and a permission request
 * use case.
 */
package com.instacart.client.onboarding.pickup.di

import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.permission.ICRequestPermissionUseCase

interface ICOnboardingPickupDI {
    interface Dependencies : WithContext, WithApi, WithAnalytics {
        fun loggedIncontainerFormula(): ICLoggedInContainerFormula
        fun requestPermissionUseCase(): ICRequestPermissionUseCase
    }
}
