/*
 * Declares the section provider for image banner data and a factory that builds one per action
 * router factory.
 */
package com.instacart.client.containers.banners

import com.instacart.client.api.modules.banners.ICImageBannerData
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleSectionProvider

/**
 * Provides sections for [ICImageBannerData]
 */
interface ICImageBannerSectionProvider : ICModuleSectionProvider<ICImageBannerData> {

    /**
     * Each caller supplies its own action router factory at creation.
     */
    interface Factory {
        fun create(actionRouterFactory: ICModuleActionRouterFactory): ICImageBannerSectionProvider
    }
}
