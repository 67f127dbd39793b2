/*
 * Turns a trial-placement module into a module section whose rows come from a running formula.
 * createType gets a formula from the provider and starts it with the module already in its state.
 * It routes the formula's callbacks to the action delegate and wraps each output in a one-row list
 * that the section observes.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.placement.ICExpressTrialPlacementData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementFormula
import com.instacart.client.express.placement.trial.ICTrialPlacementRow
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import javax.inject.Provider

class ICExpressTrialPlacementModelProvider(
    val formulaProvider: Provider<ICExpressTrialPlacementFormula>,
    val delegate: ICExpressActionDelegate
) : ICModuleSectionProvider<ICExpressTrialPlacementData> {
    override fun createType(module: ICComputedModule<ICExpressTrialPlacementData>): ICModuleSection {
        val observable = formulaProvider
            .get()
            .toObservable(
                ICExpressTrialPlacementFormula.Input(
                    onSubscribed = delegate::skip,
                    onBackingOut = delegate::skip,
                    initialState = ICExpressTrialPlacementFormula.State(Type.Content(module)),
                    onNavigateToExpress = delegate::navigateToExpress,
                    onNavigateToUrl = { delegate.navigateToUrl(it) }
                )
            )
            .map { listOf(ICTrialPlacementRow(it)) }
        return ICModuleSection.fromObservable(observable)
    }

}
