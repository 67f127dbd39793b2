/*
 * Turns a churn downgrade module into a list section. The downgrade render model for the module
 * data comes first, then one selectable render model for each footer item, in footer order. Every
 * selection goes to the action handler, with the module bound as the first argument.
 */
package com.instacart.client.express.modules

import arrow.core.partially1
import com.instacart.client.api.express.modules.ICExpressChurnDowngradeModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.express.containers.ICExpressDowngradeRenderModel
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICExpressDowngradeSectionProvider(
    val actionHandler: ICExpressActionHandler
) : ICModuleSectionProvider<ICExpressChurnDowngradeModuleData> {

    override fun createType(module: ICComputedModule<ICExpressChurnDowngradeModuleData>): ICModuleSection {
        val items = buildList {
            add(ICExpressDowngradeRenderModel(data = module.data, onSelect = actionHandler::handle.partially1(module)))
            // An empty footer yields a one-item section.
            addAll(module.data.footer.map { item ->
                ICExpressSelectableRenderModel(item, 5, actionHandler::handle.partially1(module))
            })
        }
        return ICModuleSection.fromList(items)
    }
}
