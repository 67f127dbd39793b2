/*
 * Builds a single-row section listing a module's options, each paired with a callback that hands
 * the chosen action to the action handler.
 */
package com.instacart.client.express.modules

import arrow.core.partially1
import com.instacart.client.api.express.modules.ICOptionItemsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICOptionItemsProvider(
    val actionHandler: ICExpressActionHandler,
    val analyticsService: ICContainerAnalyticsService
) : ICModuleSectionProvider<ICOptionItemsData> {
    override fun createType(module: ICComputedModule<ICOptionItemsData>): ICModuleSection {
        return ICModuleSection.fromSingleRow(
            ICOptionItemsRenderModel(
                items = module.data.optionList.map { item ->
                    ICOptionItemsRenderModel.ItemRenderModel(
                        data= item,
                        onSelected = actionHandler::handle.partially1(module)
                    )
                }
            )
        )
    }
}
