/*
 * Turns ICErrorModuleData into a single-row section. It joins the description lines, builds a
 * router for the module and attaches a button action only when one is present and routable. The
 * results are then wrapped in ICErrorModuleRenderModel.
 */
package com.instacart.client.containeritem.modules.error

import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.core.views.ICActionable
import com.instacart.client.modules.sections.ICModuleSection

class ICErrorModuleSectionProviderImpl(
    private val actionHandlerFactory: ICModuleActionRouterFactory,
) : ICErrorModuleSectionProvider {
    override fun createType(module: ICComputedModule<ICErrorModuleData>): ICModuleSection {
        // Joins the lines into one string: two lines "A" and "B" give "A", a newline, then "B",
        // and an empty list gives an empty string.
        val descriptionText = module.data.descriptionLines
            .joinToString(separator = "\n")
        val router = actionHandlerFactory.createRouter(module)
        val image = module.data.image
        val title = module.data.title
        // Yields null, and so no button, when the primary action is empty or the router does not
        // support it; otherwise a click routes the captured action through this same router.
        val primaryAction = module.data
            .primaryAction
            .takeIf { !it.isEmpty }
            ?.let { labelledAction ->
                labelledAction
                    .action
                    .takeIf(router::isSupported)
                    ?.let { supportedAction ->
                        ICActionable(actionTitle = labelledAction.label) {
                            router.route(supportedAction)
                        }
                    }
            }

        return ICModuleSection.fromSingleRow(
            row = ICErrorModuleRenderModel(
                image = image,
                title = title,
                description = descriptionText,
                actionable = primaryAction,
            )
        )
    }
}
