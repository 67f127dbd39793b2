/*
 * Provider whose section is a single row holding the module's data as is. It can serve any module
 * type.
 */
package com.instacart.client.modules.sections

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule

object ICPassThroughModuleDataProvider : ICModuleSectionProvider<ICModule.Data> {
    override fun createType(module: ICComputedModule<ICModule.Data>): ICModuleSection = ICModuleSection.fromSingleRow(module.data)
}
