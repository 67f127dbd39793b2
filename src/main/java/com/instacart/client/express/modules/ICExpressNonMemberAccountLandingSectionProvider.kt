/*
 * Builds the non-member landing section by forwarding the stored formula provider, delegate,
 * refresh callback and configuration container to the shared createModuleSection helper, and the
 * module given to createType is not forwarded.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountFormula
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import javax.inject.Provider

/**
 * Unlike the other account providers here, this one takes a non-null container, so callers must
 * always supply one, while delegate and refresh callback may still be null.
 */
class ICExpressNonMemberAccountLandingSectionProvider(
    val formulaProvider: Provider<ICExpressNonMemberAccountFormula>,
    val delegate: ICExpressActionDelegate?,
    val refreshContainer: (() -> Unit)?,
    val container: ICComputedContainer<ICLoggedInAppConfiguration>,
) : ICModuleSectionProvider<ICNonMemberAccountLandingData> {

    override fun createType(module: ICComputedModule<ICNonMemberAccountLandingData>): ICModuleSection {
        return createModuleSection(delegate, formulaProvider, refreshContainer, container)
    }
}
