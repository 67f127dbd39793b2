package com.instacart.client.containeritem.modules.items.inline

import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.containeritem.modules.ICModuleDataRequestKey
import com.instacart.client.containeritem.modules.items.ICItemCollectionData
import com.instacart.client.containeritem.modules.items.core.ICItemManagerFactory
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection

/**
 * The section of an item module shown inline in the grid: the module's own items when it has no
 * async data path, else its items fetched page by page from that path; the rows come from the
 * given row factory.
 */
class ICInlineItemSectionProvider(
    private val itemManagerFactory: ICItemManagerFactory
) {
    fun create(
        input: ICInlineItemSectionFactory.Input,
        module: ICComputedModule<*>,
        moduleData: ICItemModuleData,
        header: Any?,
        rowFactory: ICInlineItemSectionFactory,
        itemsPerRequest: Int = ITEMS_PER_REQUEST
    ): ICModuleSection {
        val path = module.module.asyncDataPath
        val manager = if (path == null) {
            itemManagerFactory.static(module, moduleData.items.orEmpty())
        } else {
            itemManagerFactory.async(
                module = module,
                data = ICItemCollectionData(ICModuleDataRequestKey(path, module.cacheKey, itemsPerRequest, moduleData.queryParams)),
                isPaginationEnabled = true
            )
        }
        return ICInlineItemSection(input, module.module, manager, header, rowFactory)
    }

    companion object {
        const val ITEMS_PER_REQUEST = 20
    }
}
