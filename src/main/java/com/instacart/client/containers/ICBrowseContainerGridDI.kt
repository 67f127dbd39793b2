/*
 * Lists what the browse container grid needs from its host. It needs context, API and analytics
 * access (through the inherited interfaces), plus device info, cart update tracking, module data
 * loading, factories for banner and error sections and item delegates, grid column settings,
 * container analytics and accessibility. Nothing here builds these objects; an implementer of
 * Dependencies returns them.
 */
package com.instacart.client.containers

import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.ICDeviceInfo
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.modules.error.ICErrorModuleSectionProvider
import com.instacart.client.containeritem.modules.items.ICCartUpdatedAtObserver
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.banners.ICGraphicsBannerSectionProvider
import com.instacart.client.containers.banners.ICImageBannerSectionProvider
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.modules.network.ICModuleDataService

interface ICBrowseContainerGridDI {
    /**
     * Each accessor takes no arguments, so an implementation decides whether it hands out one
     * shared instance or a new one on each call.
     */
    interface Dependencies : WithContext, WithApi, WithAnalytics {
        fun deviceInfo(): ICDeviceInfo
        fun mrcAnalyticsTracker(): ICMRCAnalyticsTracker
        fun cartUpdatedAtObserver(): ICCartUpdatedAtObserver
        fun moduleDataService(): ICModuleDataService
        fun imageBannerSectionProviderFactory() : ICImageBannerSectionProvider.Factory
        fun graphicsBannerSectionProviderFactory(): ICGraphicsBannerSectionProvider.Factory
        fun errorModuleSectionProviderFactory(): ICErrorModuleSectionProvider.Factory
        fun itemDelegateFactory(): ICItemDelegateFactory
        fun containerGridColumnConfig(): ICContainerGridColumnConfig
        fun containerAnalyticsService(): ICContainerAnalyticsService

        fun accessibilityManager(): ICAccessibilityManager
    }
}
