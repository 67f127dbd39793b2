/*
 * Builds a new container grid on each call that ties four pickup status module type strings to the
 * formulas that render them, so the grid can route each incoming module to its formula by type.
 */
package com.instacart.client.pickupstatus.formula

import androidx.collection.ArrayMap
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.pickup.status.ICPickupStatusProgressBar
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.modules.ICPassThroughModuleDataFormula
import com.instacart.client.pickup.provider.ICPickupStatusSectionFormula
import com.instacart.client.pickupstatus.provider.ICPickupStatusImageHeadingFormula
import com.instacart.client.pickupstatus.provider.ICPickupStatusInstructionsHeadingFormula
import com.instacart.formula.IFormula

/**
 * The suppression covers the progress bar entry, whose generic pass-through formula is cast to the
 * input and output types the binding expects.
 */
@Suppress("UNCHECKED_CAST")
internal object ICPickupStatusFormulaContainerEvent : () -> ICContainerGrid {
  override fun invoke(): ICContainerGrid {
    // Each pickup status module type is bound to its formula with an identity mapping.
    val map = ArrayMap<String, ICContainerGrid.Binding<*, *>>()
    map[ICModules.TYPE_PICKUP_STATUS_INSTRUCTIONS_HEADING.type] =
      ICContainerGrid.Binding(ICPickupStatusInstructionsHeadingFormula(), ICContainerGrid.IDENTITY)
    map[ICModules.TYPE_PICKUP_STATUS_IMAGE_HEADING.type] =
      ICContainerGrid.Binding(ICPickupStatusImageHeadingFormula(), ICContainerGrid.IDENTITY)
    map[ICModules.TYPE_PICKUP_STATUS_PROGRESS_BAR.type] =
      ICContainerGrid.Binding(ICPassThroughModuleDataFormula<ICModule.Data>() as IFormula<ICModuleInput<ICModule.Data>, List<Any>>, ICContainerGrid.IDENTITY)
    map[ICModules.TYPE_PICKUP_STATUS_SECTION.type] =
      ICContainerGrid.Binding(ICPickupStatusSectionFormula(), ICContainerGrid.IDENTITY)
    return ICContainerGrid(map)
  }
}
