/*
 * Turns a product attributes module into a section. The attribute factory builds a row list from
 * the module's id and data, using the general row factory, and that list becomes the module's
 * section.
 */
package com.instacart.client.product

import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory

class ICProductPageProductAttributeSectionProvider(
  val generalRowFactory: ICGeneralRowFactory,
  val productAttributeFactory: ICProductAttributeFactory
) : ICModuleSectionProvider<ICProductAttributeData> {
  override fun createType(module: ICComputedModule<ICProductAttributeData>): ICModuleSection {
    val list = productAttributeFactory.create(generalRowFactory, module.id, module.data)
    return ICModuleSection.fromList(list)
  }
}
