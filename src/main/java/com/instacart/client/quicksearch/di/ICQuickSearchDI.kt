/*
 * Declares what the quick search feature needs from its host component. Its only member is the
 * nested Dependencies interface. A host satisfies it by implementing WithApi, WithAccessibility
 * and WithContext, plus one accessor per collaborator: analytics, grid layout, row factories,
 * order actions, requests, resources, toasts, the order repo and the logged-in container formula.
 */
package com.instacart.client.quicksearch.di

import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.listeners.ICItemAddToOrderActionFactory
import com.instacart.client.containeritem.modules.items.inline.ICItemGridSectionRowFactory
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.items.ICItemRowFactory
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.toasts.ICToastManager

interface ICQuickSearchDI {
    /**
     * The supertypes' members are needed too, so a host must implement them all alongside the
     * accessors below.
     */
    interface Dependencies : WithApi, WithAccessibility, WithContext {
        fun containerAnalyticsService(): ICContainerAnalyticsService
        fun containerGridColumnConfig(): ICContainerGridColumnConfig
        fun generalRowFactory(): ICGeneralRowFactory
        fun itemRowFactory(): ICItemRowFactory
        fun itemGridSectionRowFactory(): ICItemGridSectionRowFactory
        fun itemAddToOrderActionFactory(): ICItemAddToOrderActionFactory
        fun dataDependenciesFirebase(): ICDataDependenciesUseCase
        fun sendRequestUseCase(): ICSendRequestUseCase
        fun resourceLocator(): ICResourceLocator
        fun toastManager(): ICToastManager
        fun orderV2Repo(): ICOrderV2Repo
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
    }
}
