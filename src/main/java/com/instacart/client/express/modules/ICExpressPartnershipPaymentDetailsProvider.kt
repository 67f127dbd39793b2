/*
 * Supplies the payment-details module's section the same way as the offer intro provider,
 * forwarding all three constructor values to createModuleSection.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICExpressPurchaseModalPaymentDetailsModuleData
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import javax.inject.Provider

class ICExpressPartnershipPaymentDetailsProvider(
    private val containerPath: String,
    private val formulaProvider: Provider<ICExpressToolkitConfirmSubscriptionFormula>,
    private val delegate: ICExpressActionDelegate
) : ICModuleSectionProvider<ICExpressPurchaseModalPaymentDetailsModuleData> {
    /**
     * Differs from the offer intro provider only in the module data type it accepts. The formula
     * Provider is again forwarded as is, without calling get().
     */
    override fun createType(module: ICComputedModule<ICExpressPurchaseModalPaymentDetailsModuleData>): ICModuleSection {
        return createModuleSection(containerPath, formulaProvider, delegate)
    }
}
