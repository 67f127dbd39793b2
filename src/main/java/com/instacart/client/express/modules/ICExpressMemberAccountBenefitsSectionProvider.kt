/*
 * Turns modules carrying member account benefits data into a section by passing the four
 * constructor values unchanged to the shared createModuleSection helper, so every createType call
 * on one instance builds from the same dependencies.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBenefitsData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import javax.inject.Provider

/**
 * Delegate, refresh callback and container may each be null, and they are forwarded exactly as
 * given, with no defaulting here.
 */
class ICExpressMemberAccountBenefitsSectionProvider(
    val formulaProvider: Provider<ICExpressMemberAccountFormula>,
    val delegate: ICExpressActionDelegate?,
    val refreshContainer: (() -> Unit)?,
    val container: ICComputedContainer<ICLoggedInAppConfiguration>?,
) : ICModuleSectionProvider<ICExpressMemberAccountBenefitsData> {

    override fun createType(module: ICComputedModule<ICExpressMemberAccountBenefitsData>): ICModuleSection {
        return createModuleSection(delegate, formulaProvider, refreshContainer, container)
    }
}
