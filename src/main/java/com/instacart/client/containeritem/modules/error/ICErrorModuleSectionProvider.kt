/*
 * Declares the section provider for ICErrorModuleData, with a nested Factory that builds one
 * provider per ICModuleActionRouterFactory it is given.
 */
package com.instacart.client.containeritem.modules.error

import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleSectionProvider

interface ICErrorModuleSectionProvider : ICModuleSectionProvider<ICErrorModuleData> {
    interface Factory {
        fun create(actionHandlerFactory: ICModuleActionRouterFactory): ICErrorModuleSectionProvider
    }
}
