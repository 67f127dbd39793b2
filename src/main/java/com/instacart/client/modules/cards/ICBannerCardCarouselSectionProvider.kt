/*
 * Turns a banner card carousel module into a single-row section. One controller is created per
 * module and shared by every card model, and cards whose action the controller's router rejects
 * are dropped.
 */
package com.instacart.client.modules.cards

import com.instacart.client.api.modules.cards.ICBannerCardCarouselData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICBannerCardCarouselSectionProvider(
    val controllerFactory: ICCardControllerFactory
) : ICModuleSectionProvider<ICBannerCardCarouselData> {

  override fun createType(module: ICComputedModule<ICBannerCardCarouselData>): ICModuleSection {

    val controller = controllerFactory.create(module)
    // If no card's action is supported, the row is still returned, with an empty card list.
    val model = ICBannerCardCarouselRenderModel(
        cards = module.data.cards
            .filter { controller.actionRouter.isSupported(it.action) }
            .map { ICSingleBannerCardRenderModel(it, controller) },
    )

    return ICModuleSection.fromSingleRow(model)
  }
}
