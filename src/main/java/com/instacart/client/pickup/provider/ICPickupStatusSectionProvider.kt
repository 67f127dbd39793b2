package com.instacart.client.pickup.provider

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.pickup.status.ICPickupStatusSection
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionRenderModel

/**
 * Places a pickup status section module in a section as one row; its action goes to [onAction].
 */
class ICPickupStatusSectionProvider(
  private val onAction: (ICAction) -> Unit,
) : ICModuleSectionProvider<ICPickupStatusSection> {

  override fun createType(module: ICComputedModule<ICPickupStatusSection>): ICModuleSection {
    return ICModuleSection.fromSingleRow(
      ICPickupStatusSectionRenderModel.from(module.id, module.data) { onAction(it.action) }
    )
  }
}
