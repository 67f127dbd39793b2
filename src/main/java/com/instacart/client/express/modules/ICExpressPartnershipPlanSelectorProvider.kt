/*
 * Builds the section for a non-member plan selector module by running the confirm-subscription
 * formula and showing its output as toolkit rows. createType builds the formula input, gets a
 * formula from the injected provider and maps its render-model stream into a section. The module's
 * data is never read; only the container path and the delegate shape the result.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.ICExpressToolkitRow
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.rate.R

import javax.inject.Provider

class ICExpressPartnershipPlanSelectorProvider(
    private val containerPath: String,
    private val formulaProvider: Provider<ICExpressToolkitConfirmSubscriptionFormula>,
    private val delegate: ICExpressActionDelegate,
) : ICModuleSectionProvider<ICNonMemberAccountPlanSelectorData> {

    override fun createType(module: ICComputedModule<ICNonMemberAccountPlanSelectorData>): ICModuleSection {
        // Arguments are positional: the first two callbacks both close the flow, the third sends
        // the callback argument's data to payment-method selection, and the fourth does nothing.
        val input = ICExpressToolkitConfirmSubscriptionFormula.Input(
            containerPath,
            {
                delegate.closeFlow()
            },
            {
                delegate.closeFlow()
            },
            {
                delegate.selectPaymentMethod(it.data, null, false)
            },
            { /* noop */
            },
        )
        // A formula is taken from the provider on each createType call, and each emitted render
        // model replaces the rows with a one-element list.
        return ICModuleSection.fromObservable(
            R.layout.toObservable(formulaProvider.get(), input).map { renderModel ->
                listOf(ICExpressToolkitRow(renderModel))
            }
        )
    }
}
