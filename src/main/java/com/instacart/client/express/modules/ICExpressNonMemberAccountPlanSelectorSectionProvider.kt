/*
 * Builds the non-member plan selector section from the same non-member account formula type used
 * by the landing and promotions providers, passing the constructor values to the shared
 * createModuleSection helper.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountFormula
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import javax.inject.Provider

/**
 * All three context values are nullable, the container included, so this provider may be
 * constructed with null for any of them, and the helper receives them as given.
 */
class ICExpressNonMemberAccountPlanSelectorSectionProvider(
    val formulaProvider: Provider<ICExpressNonMemberAccountFormula>,
    val delegate: ICExpressActionDelegate?,
    val refreshContainer: (() -> Unit)?,
    val container: ICComputedContainer<ICLoggedInAppConfiguration>?,
) : ICModuleSectionProvider<ICNonMemberAccountPlanSelectorData> {

    override fun createType(module: ICComputedModule<ICNonMemberAccountPlanSelectorData>): ICModuleSection {
        return createModuleSection(delegate, formulaProvider, refreshContainer, container)
    }
}
