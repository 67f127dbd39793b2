/*
 * Builds the section for a post-subscription module by running the same confirm-subscription
 * formula and showing its output as toolkit rows. The input wiring matches the plan selector
 * provider exactly, so any change to the callbacks has to be kept in step in both places. The
 * module's data is never read; the container path and delegate alone drive the formula.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsPostSubscriptionModuleData
import com.instacart.client.ICExpressToolkitRow
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.rate.R

import javax.inject.Provider

class ICExpressPartnershipPostSubscriptionProvider(
    private val containerPath: String,
    private val formulaProvider: Provider<ICExpressToolkitConfirmSubscriptionFormula>,
    private val delegate: ICExpressActionDelegate,
) : ICModuleSectionProvider<ICExpressUniversalTrialsPostSubscriptionModuleData> {

    override fun createType(module: ICComputedModule<ICExpressUniversalTrialsPostSubscriptionModuleData>): ICModuleSection {
        // Both of the first two callbacks close the flow.
        val input = ICExpressToolkitConfirmSubscriptionFormula.Input(
            containerPath,
            {
                delegate.closeFlow()
            },
            {
                delegate.closeFlow()
            },
            {
                // Payment selection gets the callback argument's data, with null and false as its
                // second and third arguments.
                delegate.selectPaymentMethod(it.data, null, false)
            },
            { /* noop */
            },
        )

        // Each render model the formula emits becomes the section's only row, so later emissions
        // replace earlier ones.
        return ICModuleSection.fromObservable(
            R.layout.toObservable(formulaProvider.get(), input)
                .map {
                    listOf(ICExpressToolkitRow(it))
                }
        )
    }
}
