/*
 * Turns a computed ratings module into a section whose single row follows the rating step's state.
 * Each state change from the formula bridge's store is mapped through a generator, which is built
 * from the bridge's events and an input wrapping the module.
 */
package com.instacart.client.rate.order.rating

import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICRatingStepSectionProvider(
    val stepFormula: ICRatingStepFormula,
) : ICModuleSectionProvider<ICRatingsData> {
    override fun createType(module: ICComputedModule<ICRatingsData>): ICModuleSection {
        val ratingInput = ICRatingStepFormula.Input(module)
        // A new generator is built on each call, so every section gets its own input for its own
        // module.
        val generator = ICRatingStepModelGenerator(
            stepFormula.bridge.events,
            ratingInput
        )
        // distinctUntilChanged drops a render model equal to the previous one, so a state change
        // that leaves the row the same does not re-emit it.
        return ICModuleSection.fromObservableRow(
            stepFormula.bridge.store
                .stateChanges()
                .map { generator.toRenderModel(it) }
                .distinctUntilChanged()
        )
    }
}
