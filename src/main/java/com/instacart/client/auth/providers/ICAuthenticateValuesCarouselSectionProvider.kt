/*
 * Wraps the values carousel data in a single row whose callbacks feed user interaction back into
 * the auth flow. A router is created on each createType call and captured by the toggle callback,
 * so routing always goes through the router built for this module.
 */
package com.instacart.client.auth.providers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.auth.ICAuthenticateValuesCarouselData
import com.instacart.client.auth.ICAuthEffect
import com.instacart.client.auth.core.delegate.ICValuesCarouselDelegate
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

/**
 * Provides a carousel of logged-out values. It handles some presentation logic to:
 * - Route the high contrast toggle action
 * - Report when a carousel page is shown
 */
class ICAuthenticateValuesCarouselSectionProvider(
    private val moduleActionRouterFactory: ICModuleActionRouterFactory,
    private val onHighContrastAction: (ICAction) -> Unit,
    private val onAuthEffect: (ICAuthEffect) -> Unit
) : ICModuleSectionProvider<ICAuthenticateValuesCarouselData> {

    override fun createType(module: ICComputedModule<ICAuthenticateValuesCarouselData>): ICModuleSection {
        val data = module.data
        val router = moduleActionRouterFactory.createRouter(module)

        val rowItem = ICValuesCarouselDelegate.RenderModel(
            wordmark = data.wordmarkImage,
            values = data.values,
            onToggleHighContrastClick = {
                val action = data.toggleHighContrastAction
                router.route(action)
                onHighContrastAction(action)
            },
            onShowPageCarousel = { index ->
                onAuthEffect(
                    ICAuthEffect.ShowPageCarousel(
                        module = module,
                        position = index
                    )
                )
            }
        )
        return ICModuleSection.fromSingleRow(rowItem)
    }
}
