/*
 * Each create call returns a new ICErrorModuleSectionProviderImpl and passes the given router
 * factory through unchanged.
 */
package com.instacart.client.containeritem.modules.error

import com.instacart.client.containers.ICModuleActionRouterFactory

internal class ICErrorModuleSectionProviderFactoryImpl : ICErrorModuleSectionProvider.Factory {
    override fun create(actionHandlerFactory: ICModuleActionRouterFactory): ICErrorModuleSectionProvider {
        return ICErrorModuleSectionProviderImpl(actionHandlerFactory = actionHandlerFactory)
    }
}
