/*
 * Maps an instructions-heading module's header and subheader onto the title and subtitle of a
 * single render model for its delegate. It reads no sibling modules and keeps no state.
 */
package com.instacart.client.pickupstatus.provider

import com.instacart.client.api.pickup.status.ICPickupStatusInstructionsHeading
import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.pickupstatus.delegate.ICPickupStatusInstructionsHeadingDelegate
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

internal class ICPickupStatusInstructionsHeadingFormula : StatelessFormula<ICModuleInput<ICModule.Data>, List<Any>>() {

  override fun Snapshot<ICModuleInput<ICModule.Data>, Unit>.evaluate(): Evaluation<List<Any>> {
    // Unchecked cast: module data of any other type throws ClassCastException.
    val data = input.module.data as ICPickupStatusInstructionsHeading
    return Evaluation(
      output = listOf(
        ICPickupStatusInstructionsHeadingDelegate.RenderModel(
          title = data.header,
          subtitle = data.subheader
        )
      )
    )
  }

}
