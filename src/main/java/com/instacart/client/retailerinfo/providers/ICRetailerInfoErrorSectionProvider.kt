/*
 * Turns an error module into a one-row section rendered by the error adapter delegate's Model, and
 * sends taps on the module's primary action back to the caller through onAction.
 */
package com.instacart.client.retailerinfo.providers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.views.ICActionable
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.retailerinfo.delegate.ICRetailerInfoErrorAdapterDelegate

class ICRetailerInfoErrorSectionProvider(
    val onAction: (ICAction) -> Unit
) : ICModuleSectionProvider<ICErrorModuleData> {
    override fun createType(module: ICComputedModule<ICErrorModuleData>): ICModuleSection {
        val data = module.data
        // Description lines are joined with newlines, so ["A", "B"] becomes "A\nB"; an empty
        // primary action gives a null actionable, so the row has no button.
        val renderModel = ICRetailerInfoErrorAdapterDelegate.Model(
            image = data.image,
            title = data.title,
            description = data.descriptionLines.joinToString("\n"),
            actionable = data.primaryAction.takeUnless { it.isEmpty }?.let { labeledAction ->
                ICActionable(labeledAction.label) {
                    // The tap forwards the action held by the primary action, not its label, so
                    // the caller gets the ICAction the module carries.
                    onAction.invoke(labeledAction.action)
                }
            }
        )
        return ICModuleSection.fromSingleRow(renderModel)
    }
}
