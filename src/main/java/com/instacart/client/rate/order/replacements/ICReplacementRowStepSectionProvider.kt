/*
 * Builds a live section for one replacement row. Each module gets its own generator, tied to the
 * step formula bridge's events. Every state from the bridge store's stateChanges() is mapped to a
 * new model for that row, so taps flow out through the events and updated ratings flow back in.
 */
package com.instacart.client.rate.order.replacements

import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICReplacementRowStepSectionProvider(
    val stepFormula: ICReplacementRowStepFormula
) : ICModuleSectionProvider<ICReplacementRatingItemData> {
    override fun createType(module: ICComputedModule<ICReplacementRatingItemData>): ICModuleSection {
        val modelGenerator = ICReplacementRenderModelGenerator(
            events = stepFormula.bridge.events,
            input = ICReplacementRowStepFormula.Input(module = module)
        )
        return ICModuleSection.fromObservableRow(
            stepFormula.bridge.store.stateChanges().map(modelGenerator::toRenderModel)
        )
    }
}
