/*
 * A section provider that maps a computed module to one value through converter and wraps that
 * value as a single-row section. By default the value is the module's data.
 */
package com.instacart.client.modules

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICSimpleProvider<DATA : ICModule.Data>(val converter: (ICComputedModule<DATA>) -> Any = { it.data }) : ICModuleSectionProvider<DATA> {
    override fun createType(module: ICComputedModule<DATA>): ICModuleSection {
        return ICModuleSection.fromSingleRow(converter(module))
    }
}
