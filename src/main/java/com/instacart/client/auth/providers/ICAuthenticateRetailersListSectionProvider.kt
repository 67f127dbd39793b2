/*
 * Builds a retailers list section with a single row: a stores render model wrapping one store
 * render model per retailer logo image, kept in the data's order.
 */
package com.instacart.client.auth.providers

import com.instacart.client.api.auth.ICAuthenticateRetailersListData
import com.instacart.client.auth.core.delegate.ICRetailerStoreDelegate
import com.instacart.client.auth.core.delegate.ICRetailerStoresDelegate
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICAuthenticateRetailersListSectionProvider : ICModuleSectionProvider<ICAuthenticateRetailersListData> {
    override fun createType(module: ICComputedModule<ICAuthenticateRetailersListData>): ICModuleSection {
        val data = module.data
        val items = mutableListOf<Any>()
        val retailerStores = data.retailerLogoImages.map {
            ICRetailerStoreDelegate.RenderModel(
                image = it
            )
        }
        // All logos are grouped into that one row rather than one row each; an empty logo list
        // still yields the row, with an empty retailers list.
        items.add(
            ICRetailerStoresDelegate.RenderModel(
                retailers = retailerStores
            )
        )
        return ICModuleSection.fromList(rows = items)
    }
}
