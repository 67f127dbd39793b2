/*
 * Turns a multiple banner cards module into a two-item section list: a 16dp margin row followed by
 * the cards row model. One controller is created for the module and captured by the logo factory
 * lambda, so every logo model shares it.
 */
package com.instacart.client.modules.cards

import com.instacart.client.api.modules.cards.ICMultiBannerCardsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.cards.logo.ICBannerCardLogoRenderModel
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICMultipleBannerCardSectionProvider(
    val controllerFactory: ICCardControllerFactory,
    val rowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICMultiBannerCardsData> {

  override fun createType(module: ICComputedModule<ICMultiBannerCardsData>): ICModuleSection {
    // A capacity of 2 matches the margin row and the cards row added below.
    val items = ArrayList<Any>(2)

    items.add(rowFactory.createMarginOfDp(16f))

    val controller = controllerFactory.create(module)
    // The lambda runs once per card inside the render model constructor.
    items.add(ICMultipleBannerCardsRenderModel(module.data) {
      ICBannerCardLogoRenderModel(card = it, controller)
    })

    return ICModuleSection.fromList(items)
  }
}
