/*
 * Wraps a computed checkout-errors module as a one-row section holding an
 * ICCheckoutErrorsModuleState built from the module's id and data, which
 * ICCheckoutErrorsModelBuilder expands into rows.
 */
package com.instacart.client.checkout.v3.error

import com.instacart.client.api.checkout.v3.modules.ICCheckoutErrorsModuleData
import com.instacart.client.checkout.v3.ICCheckoutErrorsModuleState
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutErrorsStateProvider : ICModuleSectionProvider<ICCheckoutErrorsModuleData> {
  override fun createType(module: ICComputedModule<ICCheckoutErrorsModuleData>): ICModuleSection {
    return ICModuleSection.fromSingleRow(ICCheckoutErrorsModuleState(module.id, module.data))
  }
}
