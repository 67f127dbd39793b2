/*
 * Builds a section for an item module by creating an action router for that module, making an
 * optional header from its data, and passing the module, data and header to the shared grid
 * section provider.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.containeritem.grid.ICGenericItemGridSectionProviderImpl
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.sections.ICModuleSection

class ICItemGridSectionProviderImpl(
    private val actionRouterFactory: ICModuleActionRouterFactory,
    private val sectionProvider: ICGenericItemGridSectionProviderImpl,
    private val headerFactory: ICItemSectionHeaderFactory,
    private val itemFeatureFlags: ICItemFeatureFlags
) : ICItemGridSectionProvider {

  override fun createType(module: ICComputedModule<ICItemModuleData>): ICModuleSection {
    val actionRouter = actionRouterFactory.createRouter(module)
    val data = module.data
    // The header is null when the module has no header or its label is empty, and the IDS flag is
    // carried into the header model.
    val header = headerFactory.createHeader(data, actionRouter, itemFeatureFlags.isIdsEnabled)
    return sectionProvider.create(module, data, header)
  }
}
