/*
 * Converts an image-text-CTA module into a section holding at most one render model. A row is
 * produced only when the module has an action that the router built for this module supports.
 * Otherwise the section is empty, so no button is listed that could not route.
 */
package com.instacart.client.modules.banners

import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.api.modules.banners.ICImageTextCtaData
import com.instacart.client.core.func.into
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICImageTextCtaSectionProvider(
    private val routerGenerator: ICModuleActionRouterFactory
) : ICModuleSectionProvider<ICImageTextCtaData> {
    override fun createType(module: ICComputedModule<ICImageTextCtaData>): ICModuleSection {
        val actionRouter = routerGenerator.createRouter(module)
        val data: ICImageTextCtaData = module.data
        val action = data.action
        // Example: a non-null action the router does not support gives the same empty section as a
        // null action.
        return if (action != null && actionRouter.isSupported(action)) {
            val image = data.image
            // Missing image, header, body or cta fall back to "", so State holds only non-null
            // strings; into turns the action and the route function into the CTA's zero-argument
            // callback.
            ICModuleSection.fromList(
                listOf(
                    ICImageTextCtaRenderModel(
                        state = ICImageTextCtaRenderModel.State(
                            imageUrl = image?.url ?: "",
                            title = data.header ?: "",
                            description = data.body ?: "",
                            cta = data.cta ?: ""
                        ),
                        onCtaSelected = action.into(actionRouter::route)
                    )
                )
            )
        } else {
            ICModuleSection.fromList(emptyList())
        }
    }
}
