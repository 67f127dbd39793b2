/*
 * Wraps an image-heading module's data in one render model for its delegate. The divider flag
 * comes from the parent's current modules: it is set only when none of them carries progress-bar
 * data. No state is kept between evaluations.
 */
package com.instacart.client.pickupstatus.provider

import com.instacart.client.api.pickup.status.ICPickupStatusImageHeading
import com.instacart.client.api.pickup.status.ICPickupStatusProgressBar
import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.pickupstatus.delegate.ICPickupStatusImageHeadingDelegate
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

internal class ICPickupStatusImageHeadingFormula : StatelessFormula<ICModuleInput<ICModule.Data>, List<Any>>() {

  override fun Snapshot<ICModuleInput<ICModule.Data>, Unit>.evaluate(): Evaluation<List<Any>> {
    // Unchecked cast: module data of any other type throws ClassCastException here, so this
    // formula suits only image-heading modules.
    val data = input.module.data as ICPickupStatusImageHeading
    val sibling = input.module.parent
    // Without a progress bar on the page the heading shows its default waiting state.
    val isWaitingDefault = sibling.currentModules.any { it.data is ICPickupStatusProgressBar }.not()
    return Evaluation(
      output = listOf(
        ICPickupStatusImageHeadingDelegate.RenderModel(
          data = data,
          showDivider = isWaitingDefault
        )
      )
    )
  }

}
