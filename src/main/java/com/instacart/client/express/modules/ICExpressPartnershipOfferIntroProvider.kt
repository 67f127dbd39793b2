/*
 * Supplies the offer intro module's section by forwarding all three constructor values to the
 * same-package createModuleSection.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICExpressPartnershipOfferIntroModuleData
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import javax.inject.Provider

class ICExpressPartnershipOfferIntroProvider(
    private val containerPath: String,
    private val formulaProvider: Provider<ICExpressToolkitConfirmSubscriptionFormula>,
    private val delegate: ICExpressActionDelegate
) : ICModuleSectionProvider<ICExpressPartnershipOfferIntroModuleData> {
    /**
     * The section is built from containerPath, the formula Provider and the delegate. The Provider
     * is passed without calling get(), so obtaining a formula is left to createModuleSection.
     */
    override fun createType(module: ICComputedModule<ICExpressPartnershipOfferIntroModuleData>): ICModuleSection {
        return createModuleSection(containerPath, formulaProvider, delegate)
    }
}
