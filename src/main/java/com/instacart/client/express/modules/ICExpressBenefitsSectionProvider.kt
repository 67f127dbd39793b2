/*
 * Builds the churn-benefits module section as a flat item list. The module data comes first under
 * code 7, followed by one item per footer entry under code 5. Every item's onSelect calls the
 * action handler with the module already bound as its first argument.
 */
package com.instacart.client.express.modules

import arrow.core.partially1
import com.instacart.client.api.express.modules.ICExpressChurnBenefitsModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICExpressBenefitsSectionProvider(
    private val actionHandler: ICExpressActionHandler
) : ICModuleSectionProvider<ICExpressChurnBenefitsModuleData> {
    override fun createType(module: ICComputedModule<ICExpressChurnBenefitsModuleData>): ICModuleSection {
        val items = mutableListOf<Any>(
            ICExpressSelectableRenderModel(
                data = module.data,
                code = 7,
                onSelect = actionHandler::handle.partially1(module)
            )
        )

        // Each footer entry gets its own item with code 5; an empty footer yields a section with
        // only the module item.
        items.addAll(module.data.footer.map {
            ICExpressSelectableRenderModel(
                data = it,
                code = 5,
                onSelect = actionHandler::handle.partially1(module)
            )
        })

        return ICModuleSection.fromList(items)
    }
}
