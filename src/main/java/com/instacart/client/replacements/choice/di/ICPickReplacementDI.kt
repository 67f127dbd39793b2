/*
 * Declares what the pick-replacement code needs from its host component. Context and API access
 * come from the inherited interfaces. The rest are providers for container analytics, item row
 * building, the logged-in container formula and the replacement update effect handler.
 */
package com.instacart.client.replacements.choice.di

import com.instacart.client.api.di.WithApi
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.items.ICItemRowFactory
import com.instacart.client.replacements.choice.ICReplacementUpdateEffectHandler

object ICPickReplacementDI {
    interface Dependencies : WithContext, WithApi {
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun itemRowFactory(): ICItemRowFactory
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun saveReplacementHandler(): ICReplacementUpdateEffectHandler
    }
}
