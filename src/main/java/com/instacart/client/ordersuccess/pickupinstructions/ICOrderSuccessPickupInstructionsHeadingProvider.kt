/*
 * Turns a pickup-instructions heading module into a section with a single row holding the module's
 * data.
 */
package com.instacart.client.ordersuccess.pickupinstructions

import com.instacart.client.api.ordersuccess.ICPickupInstructionsHeadingData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICOrderSuccessPickupInstructionsHeadingProvider : ICModuleSectionProvider<ICPickupInstructionsHeadingData> {
  override fun createType(module: ICComputedModule<ICPickupInstructionsHeadingData>): ICModuleSection {
    return ICModuleSection.fromSingleRow(module.data)
  }
}
