/*
 * Turns a graphic module into a single-row section whose render model is built straight from the
 * module data, with no callbacks, keys or state involved.
 */
package com.instacart.client.primitive.providers

import com.instacart.client.api.primitive.ICGraphic
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.delegate.ICGraphicDelegate

class ICGraphicSectionProvider : ICModuleSectionProvider<ICGraphic> {

  override fun createType(module: ICComputedModule<ICGraphic>): ICModuleSection {
    val data = module.data
    return ICModuleSection.fromSingleRow(ICGraphicDelegate.RenderModel(data))
  }
}
