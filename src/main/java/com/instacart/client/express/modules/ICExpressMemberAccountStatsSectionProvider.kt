/*
 * Turns modules carrying member account stats data into a section through the shared
 * createModuleSection helper, which receives the constructor values rather than the module, so
 * each call on one instance builds from identical inputs.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountStatsData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import javax.inject.Provider

class ICExpressMemberAccountStatsSectionProvider(
    val formulaProvider: Provider<ICExpressMemberAccountFormula>,
    val delegate: ICExpressActionDelegate?,
    val refreshContainer: (() -> Unit)?,
    val container: ICComputedContainer<ICLoggedInAppConfiguration>?,
) : ICModuleSectionProvider<ICExpressMemberAccountStatsData> {

    override fun createType(module: ICComputedModule<ICExpressMemberAccountStatsData>): ICModuleSection {
        // Arguments are positional and go delegate first, unlike the constructor's formula-first
        // order, so keep that order when editing either side.
        return createModuleSection(delegate, formulaProvider, refreshContainer, container)
    }
}
