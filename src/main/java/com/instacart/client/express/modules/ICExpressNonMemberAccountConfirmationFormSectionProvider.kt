/*
 * Builds the non-member confirmation form section as a live stream: a formula taken from the
 * provider runs with the delegate and module as its input, and each render model it emits becomes
 * a one-row list fed to the section.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.ICNonMemberAccountConfirmationFormData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormFormula
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormRow
import com.instacart.client.express.actions.ICExpressActionDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.formula.rxjava3.toObservable
import javax.inject.Provider

class ICExpressNonMemberAccountConfirmationFormSectionProvider(
    val delegate: ICExpressActionDelegate?,
    val formulaProvider: Provider<ICExpressNonMemberAccountConfirmationFormFormula>,
) : ICModuleSectionProvider<ICNonMemberAccountConfirmationFormData> {

    /**
     * formulaProvider.get() is called once per createType, so each section built here gets its own
     * formula stream, and because the delegate check comes first, no formula is requested when the
     * delegate is missing.
     */
    override fun createType(module: ICComputedModule<ICNonMemberAccountConfirmationFormData>): ICModuleSection {
        // The form acts through the host's delegate; without one the section stays empty.
        val delegate = delegate ?: return ICModuleSection.EMPTY
        return ICModuleSection.fromObservable(
            formulaProvider.get()
                .toObservable(
                    ICExpressNonMemberAccountConfirmationFormFormula.Input(
                        delegate = delegate,
                        module = module,
                    )
                )
                .map { listOf(ICExpressNonMemberAccountConfirmationFormRow(it)) }
        )
    }
}
