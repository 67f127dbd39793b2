/*
 * Builds the first step of the savings placement by running the paid-placement formula and showing
 * each output as a paid placement row. The formula input carries only the container path and a way
 * to close the flow. The module's data is never read.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.ICExpressSavingsPlacementFirstStepData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementFormula
import com.instacart.client.express.placement.paid.ICPaidPlacementRow
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.rate.R

import javax.inject.Provider

class ICExpressSavingsPlacementFirstStepModelProvider(
    private val containerPath: String,
    private val formulaProvider: Provider<ICExpressPaidPlacementFormula>,
    private val delegate: ICExpressActionDelegate
) : ICModuleSectionProvider<ICExpressSavingsPlacementFirstStepData> {

    override fun createType(module: ICComputedModule<ICExpressSavingsPlacementFirstStepData>): ICModuleSection {
        // Passing delegate::closeFlow binds the delegate at creation time. When the formula
        // invokes the callback, it closes the flow on that same delegate.
        val input = ICExpressPaidPlacementFormula.Input(
            containerPath,
            delegate::closeFlow
        )
        // A new formula is requested from the provider on every createType call, and each emission
        // becomes a one-element row list.
        return ICModuleSection.fromObservable(
            R.layout.toObservable(formulaProvider.get(), input)
                .map { listOf(ICPaidPlacementRow(it)) }
        )
    }
}
