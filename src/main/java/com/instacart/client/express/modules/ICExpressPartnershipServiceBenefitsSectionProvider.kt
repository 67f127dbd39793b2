/*
 * Turns partnership service-benefit data into a section with one benefits row, or into an empty
 * section when there is nothing to show. Actions raised by the row go to the shared express action
 * handler together with the module they came from. This lets the handler tell apart benefits
 * sections from different modules.
 */
package com.instacart.client.express.modules

import arrow.core.partially1

import com.instacart.client.api.express.account.ICExpressPartnershipServiceBenefits
import com.instacart.client.api.express.account.isEmpty
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipBenefitsSectionRenderModel
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICExpressPartnershipServiceBenefitsSectionProvider constructor(
    private val actionHandler: ICExpressActionHandler
) : ICModuleSectionProvider<ICExpressPartnershipServiceBenefits> {

    override fun createType(module: ICComputedModule<ICExpressPartnershipServiceBenefits>): ICModuleSection {
        // The isEmpty extension decides the case. Empty data yields EMPTY, so no row is built and
        // no action handler is bound.
        return if (module.data.isEmpty()) {
            ICModuleSection.EMPTY
        } else {
            // The render model gets the raw data plus a one-argument function that calls handle
            // with this module as its first argument.
            ICModuleSection.fromSingleRow(
                ICExpressPartnershipBenefitsSectionRenderModel(
                    module.data,
                    // actions are handled with this module bound as the first argument
                    (actionHandler::handle).partially1(module)
                )
            )
        }
    }
}
