package com.instacart.client.containers.banners

import com.instacart.client.api.modules.banners.ICGraphicsBannerData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleSection

/**
 * One banner row per module; a tap routes the banner's action through the module's router, and a
 * banner without an action or without a router factory is not clickable.
 */
class ICGraphicsBannerSectionProviderImpl(
    private val actionRouterFactory: ICModuleActionRouterFactory?
) : ICGraphicsBannerSectionProvider {

    override fun createType(module: ICComputedModule<ICGraphicsBannerData>): ICModuleSection {
        val data = module.data
        if (data.graphics.isEmpty()) return ICModuleSection.EMPTY

        val action = data.action
        val router = actionRouterFactory?.createRouter(module)
        val onClick: (() -> Unit)? = if (action != null && router != null) {
            { router.route(action) }
        } else {
            null
        }
        return ICModuleSection.fromSingleRow(
            ICGraphicsBannerRenderModel(id = module.id, graphics = data.graphics, onClick = onClick)
        )
    }

    class Factory : ICGraphicsBannerSectionProvider.Factory {
        override fun create(actionRouterFactory: ICModuleActionRouterFactory?): ICGraphicsBannerSectionProvider {
            return ICGraphicsBannerSectionProviderImpl(actionRouterFactory)
        }
    }
}
