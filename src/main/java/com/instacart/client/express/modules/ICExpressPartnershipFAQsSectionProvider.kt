/*
 * Wraps the partnership FAQ data in a single-row section. A secondary button is added only when
 * the data carries an external FAQ page, and clicking that button hands the page's action to the
 * action handler together with the module.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.account.ICExpressPartnershipOfferFAQs
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.partnerships.rendermodels.ICExpressPartnershipFAQSectionRenderModel
import com.instacart.client.express.actions.ICExpressActionHandler
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.molecules.Button

class ICExpressPartnershipFAQsSectionProvider(
    private val actionHandler: ICExpressActionHandler
) : ICModuleSectionProvider<ICExpressPartnershipOfferFAQs> {
    override fun createType(module: ICComputedModule<ICExpressPartnershipOfferFAQs>): ICModuleSection {
        // When externalFAQPage is null, the render model receives null for the button, so that
        // module's row has no click path at all.
        val title = ICModuleSection.fromSingleRow(
            ICExpressPartnershipFAQSectionRenderModel(
                module.data,
                module.data.externalFAQPage?.let { faqPage ->
                    ICButtonRenderModel(
                        Button.Style.SECONDARY,
                        faqPage.ctaText,
                        {
                            // Passes the module explicitly alongside ctaAction, whereas the hero
                            // provider binds the module with partially1.
                            actionHandler.handle(module, faqPage.ctaAction)
                        }
                    )
                }
            )
        )

        return title
    }
}
