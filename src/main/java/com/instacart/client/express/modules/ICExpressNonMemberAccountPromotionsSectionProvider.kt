/*
 * Builds the section for partnership offers data shown to non-members by reusing the non-member
 * account formula and the shared createModuleSection helper, so it is built from the same kind of
 * formula as the landing and plan selector sections.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICExpressPartnershipOffersData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountFormula
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import javax.inject.Provider

class ICExpressNonMemberAccountPromotionsSectionProvider(
    val formulaProvider: Provider<ICExpressNonMemberAccountFormula>,
    val delegate: ICExpressActionDelegate?,
    val refreshContainer: (() -> Unit)?,
    val container: ICComputedContainer<ICLoggedInAppConfiguration>?,
) : ICModuleSectionProvider<ICExpressPartnershipOffersData> {

    /**
     * Each call rebuilds the section from the stored dependencies alone, so two calls with
     * different offer modules hand the helper the same inputs.
     */
    override fun createType(module: ICComputedModule<ICExpressPartnershipOffersData>): ICModuleSection {
        return createModuleSection(delegate, formulaProvider, refreshContainer, container)
    }
}
