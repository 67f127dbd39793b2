/*
 * Turns a computed single banner card module into a section with one row. A controller is made
 * from the factory for the module, and the module's card is wrapped with it in a render model that
 * becomes the section's only row.
 */
package com.instacart.client.modules.cards

import com.instacart.client.api.modules.cards.ICSingleBannerCardData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICSingleBannerCardSectionProvider(
    private val cardControllerFactory: ICCardControllerFactory
) : ICModuleSectionProvider<ICSingleBannerCardData> {
    override fun createType(module: ICComputedModule<ICSingleBannerCardData>): ICModuleSection {
        // A new controller is created on each call, so each section's callbacks go to its own
        // controller.
        val controller = cardControllerFactory.create(module)
        val model = ICSingleBannerCardRenderModel(module.data.card, controller)
        return ICModuleSection.fromSingleRow(model)
    }
}
