/*
 * Turns the header module's data into a single-row section. That row is an
 * ICDidYouForgetHeaderDelegate.RenderModel holding the module's title and subtitle, so the header
 * delegate draws it.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.ordersuccess.ICDidYouForgetHeader
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICDidYouForgetHeaderSectionProvider : ICModuleSectionProvider<ICDidYouForgetHeader> {

  override fun createType(module: ICComputedModule<ICDidYouForgetHeader>): ICModuleSection {
    val renderModel = ICDidYouForgetHeaderDelegate.RenderModel(
      title = module.data.title,
      subtitle = module.data.subtitle
    )

    return ICModuleSection.fromSingleRow(renderModel)
  }

}
