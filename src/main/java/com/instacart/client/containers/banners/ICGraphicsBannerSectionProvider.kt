package com.instacart.client.containers.banners

import com.instacart.client.api.modules.banners.ICGraphicsBannerData
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleSectionProvider

/**
 * Provides sections for [ICGraphicsBannerData]
 */
interface ICGraphicsBannerSectionProvider : ICModuleSectionProvider<ICGraphicsBannerData> {

    /**
     * Built per action router; a null factory leaves the banner's actions unrouted.
     */
    interface Factory {
        fun create(actionRouterFactory: ICModuleActionRouterFactory?): ICGraphicsBannerSectionProvider
    }
}
