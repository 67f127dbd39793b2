/*
 * Creates the module section for the member-account banner by handing its stored dependencies to
 * createModuleSection. The module passed to createType is not read, so every banner gets a section
 * built from the same inputs.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBannerData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

import javax.inject.Provider

/**
 * Holds a Provider rather than a formula instance and passes the Provider on unresolved.
 */
class ICExpressMemberAccountBannerSectionProvider(
    val formulaProvider: Provider<ICExpressMemberAccountFormula>,
    val delegate: ICExpressActionDelegate,
    val refreshContainer: () -> Unit,
    val container: ICComputedContainer<ICLoggedInAppConfiguration>
) : ICModuleSectionProvider<ICExpressMemberAccountBannerData> {
    /**
     * The module argument is ignored; only the constructor fields decide the section.
     */
    override fun createType(module: ICComputedModule<ICExpressMemberAccountBannerData>): ICModuleSection {
        return createModuleSection(
            delegate = delegate,
            formula = formulaProvider,
            refreshContainer = refreshContainer,
            container = container
        )
    }
}
