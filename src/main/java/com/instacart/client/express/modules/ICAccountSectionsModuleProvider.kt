/*
 * Turns account sections module data into one section holding a single section render model. Each
 * data section becomes a row model whose onSelect passes a non-null action, together with the
 * module, to the express action handler. A null action does nothing.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICAccountSectionsModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

internal class ICAccountSectionsModuleProvider(
    val actionHandler: ICExpressActionHandler,
    val analyticsService: ICContainerAnalyticsService
) : ICModuleSectionProvider<ICAccountSectionsModuleData> {

    override fun createType(module: ICComputedModule<ICAccountSectionsModuleData>): ICModuleSection {
        val data = module.data

        val accountRowRenderModels = data.sections.map {
            ICAccountRowRenderModel(
                data = it,
                onSelect = { action ->
                    action?.let { actionHandler.handle(module, it) }
                }
            )
        }
        val renderModel = ICAccountSectionRenderModel(data.header, accountRowRenderModels)
        // Only one item is returned. All rows travel inside it rather than as separate section
        // items.
        return ICModuleSection.fromList(listOf(renderModel))
    }
}
