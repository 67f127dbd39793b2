/*
 * Turns a monthly plan module into a fixed list of selectable rows, with the module's own data
 * first and then each footer entry, and sends every selection to one action handler.
 */
package com.instacart.client.express.modules

import arrow.core.partially1
import com.instacart.client.api.express.modules.ICExpressChurnMonthlyPlanModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICExpressMonthlyPlanSectionProvider(
    val actionHandler: ICExpressActionHandler
) : ICModuleSectionProvider<ICExpressChurnMonthlyPlanModuleData> {

    override fun createType(module: ICComputedModule<ICExpressChurnMonthlyPlanModuleData>): ICModuleSection {
        // The plan row first, followed by one row per footer button.
        val rows = buildList<Any> {
            add(
                ICExpressSelectableRenderModel(
                    data = module.data,
                    code = 8,
                    onSelect = (actionHandler::handle).partially1(module),
                )
            )
            // Example: two footer entries give three rows coded 8, 5, 5, while an empty footer
            // gives just the plan row.
            addAll(
                module.data.footer.map {
                    ICExpressSelectableRenderModel(
                        data = it,
                        code = 5,
                        onSelect = (actionHandler::handle).partially1(module),
                    )
                }
            )
        }
        return ICModuleSection.fromList(rows)
    }
}
