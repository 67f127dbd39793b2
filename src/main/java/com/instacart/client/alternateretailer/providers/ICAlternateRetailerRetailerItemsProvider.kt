/*
 * Turns a computed alternate-retailer items module into a section holding one row. createType
 * first asks the router factory for a router for the module. It then wraps the module data in the
 * delegate's render model. The button handler is built from the module's action and the close
 * callback.
 */
package com.instacart.client.alternateretailer.providers

import com.instacart.client.alternateretailer.delegate.ICAlternateRetailerRetailerItemsDelegate
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.alternateretailer.ICAlternateRetailerRetailerItems
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.func.into
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICAlternateRetailerRetailerItemsProvider(
    val actionRouterFactory: ICModuleActionRouterFactory,
    val close: (ICAction) -> Unit
) : ICModuleSectionProvider<ICAlternateRetailerRetailerItems> {

    override fun createType(module: ICComputedModule<ICAlternateRetailerRetailerItems>): ICModuleSection {
        actionRouterFactory.createRouter(module)
        return ICModuleSection.fromSingleRow(
            ICAlternateRetailerRetailerItemsDelegate.RenderModel(
                data = module.data,
                onButtonClick = module.data.action.into(close)
            )
        )
    }
}
