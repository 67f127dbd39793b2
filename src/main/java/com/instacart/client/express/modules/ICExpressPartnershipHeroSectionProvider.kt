/*
 * Wraps the partnership hero data in a single-row section. Its call-to-action callback is the
 * action handler's handle with the module already bound as the first argument.
 */
package com.instacart.client.express.modules

import arrow.core.partially1
import com.instacart.client.api.express.account.ICExpressPartnershipHeroSection
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipHeroSectionRenderModel
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICExpressPartnershipHeroSectionProvider(
    private val actionHandler: ICExpressActionHandler
) : ICModuleSectionProvider<ICExpressPartnershipHeroSection> {
    override fun createType(module: ICComputedModule<ICExpressPartnershipHeroSection>): ICModuleSection {
        // partially1 fixes the module, so when its CTA is clicked the render model supplies only
        // the remaining argument of handle.
        return ICModuleSection.fromSingleRow(
            ICExpressPartnershipHeroSectionRenderModel(
                data = module.data,
                onCtaClicked = actionHandler::handle.partially1(module)
            )
        )
    }
}
