/*
 * Builds a section with a single selectable row for any module data type. A selection is sent to
 * the express action handler along with the originating module. The same code is applied to every
 * row this provider creates. The analytics service is stored but not used by createType.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICExpressSelectableSectionProvider<T : ICModule.Data>(
    private val actionHandler: ICExpressActionHandler,
    private val analyticsService: ICContainerAnalyticsService,
    private val code: Int,
) : ICModuleSectionProvider<T> {

    override fun createType(module: ICComputedModule<T>): ICModuleSection {
        // The onSelect closure captures this module, so each section reports selections against
        // its own module even when one provider instance serves many modules.
        val renderModel = ICExpressSelectableRenderModel(
            data = module.data,
            code = code,
            onSelect = { action ->
                actionHandler.handle(module, action)
            }
        )

        return ICModuleSection.fromSingleRow(renderModel)
    }
}
