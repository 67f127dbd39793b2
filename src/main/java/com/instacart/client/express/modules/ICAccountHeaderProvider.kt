/*
 * Turns an account header module into a one-row section. Its render model carries the module's
 * mobile graphics alongside the full module data for the header view to bind.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.express.modules.ICAccountHeaderData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICAccountHeaderProvider : ICModuleSectionProvider<ICAccountHeaderData> {
  override fun createType(module: ICComputedModule<ICAccountHeaderData>): ICModuleSection {
    val man = module.data
    return ICModuleSection.fromSingleRow(
        ICAccountHeaderRenderModel(
            graphics = man.graphicsMobile,
            data = man
        )
    )
  }
}
