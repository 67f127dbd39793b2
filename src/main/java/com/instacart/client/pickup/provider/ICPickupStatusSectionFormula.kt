package com.instacart.client.pickup.provider

import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.pickup.status.ICPickupStatusSection
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.pickup.delegate.section.ICPickupStatusSectionRenderModel
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

/**
 * A pickup status section module of a container: one row, whose action goes to the module's click
 * handler.
 */
class ICPickupStatusSectionFormula : StatelessFormula<ICModuleInput<ICModule.Data>, List<Any>>() {

  override fun Snapshot<ICModuleInput<ICModule.Data>, Unit>.evaluate(): Evaluation<List<Any>> {
    val section = input.module.data as ICPickupStatusSection
    val onClickAction = input.onClickAction
    return Evaluation(
      output = listOf(
        ICPickupStatusSectionRenderModel.from(input.module.id, section) { onClickAction(it.action) }
      )
    )
  }
}
