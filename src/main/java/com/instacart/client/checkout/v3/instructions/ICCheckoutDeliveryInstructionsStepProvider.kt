/*
 * Turns a delivery-instructions module into a section holding one checkout step. If the module
 * sends no checkbox, one is built from its unattended-delivery data; the preselected instructions
 * and that checkbox are then wrapped in a result. The result is passed to the step in two
 * positions, and a confirmed value is added only when the checkbox has a checked state and the
 * module does not require confirmation.
 */
package com.instacart.client.checkout.v3.instructions

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryInstructionsModuleData
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICCheckoutDeliveryInstructionsResult
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutDeliveryInstructionsStepProvider(
  private val context: Context
) : ICModuleSectionProvider<ICCheckoutDeliveryInstructionsModuleData> {
  override fun createType(
    module: ICComputedModule<ICCheckoutDeliveryInstructionsModuleData>
  ): ICModuleSection {
    val data = module.data
      .let {
        // An empty checkbox is replaced through fromUnattendedDelivery, so later steps always read
        // a checkbox derived from the module.
        if (it.checkbox.isEmpty()) {
          it.copy(checkbox = ICCheckoutDeliveryInstructionsModuleData.InstructionCheckbox.fromUnattendedDelivery(it))
        } else it
      }
    val result = ICCheckoutDeliveryInstructionsResult(
      instructions = data.preselectedInstructions,
      checkbox = data.checkbox,
    )
    // This is null when the checkbox has no checked state, so nothing counts as confirmed yet.
    val confirmedValue = result
      .takeIf { it.checkbox.checked != null }

    // The confirmed value is also dropped when confirmationRequired is true, so such steps never
    // get one from the module.
    val step = ICCheckoutStep.DeliveryInstructions(
      result,
      module.id,
      ICIcon.fromSnacks(data.icon, useIDS = true)?.toDrawable(context),
      result,
      confirmedValue?.takeIf { data.confirmationRequired.not() },
      data,
    )
    return ICModuleSection.fromList(listOf(step))
  }
}
