/*
 * Wraps a computed error module as a one-row section whose row is an ICErrorModuleState keeping
 * the whole module, the input ICErrorModelBuilder accepts.
 */
package com.instacart.client.checkout.v3.error

import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICErrorStateProvider : ICModuleSectionProvider<ICErrorModuleData> {
  override fun createType(module: ICComputedModule<ICErrorModuleData>): ICModuleSection {
    return ICModuleSection.fromSingleRow(ICErrorModuleState(module.id, module))
  }
}
