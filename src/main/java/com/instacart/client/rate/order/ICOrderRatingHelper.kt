/*
 * Helpers for choosing the order rating wizard's steps; `JvmName` exposes them to Java as
 * `ICOrderRatingHelper`. `extractStepWizard` copies the container's stepper module and keeps only
 * the steps that `isStepAllowed` accepts. `extractFirstStep` picks the first step from that list
 * and falls back to a default when there is none.
 */
@file:JvmName("ICOrderRatingHelper")

package com.instacart.client.rate.order

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.rating.ICRatingsStepWizardStepper
import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.logging.ICLog

/**
 * Steps are checked again here even though `extractStepWizard` already filtered them. For example,
 * `["replacements", "rating"]` with no replacement data returns "rating". With no wizard module,
 * the default is returned without logging. With a wizard whose steps were all filtered out, an
 * error is logged and the default is returned.
 */
fun extractFirstStep(container: ICComputedContainer<ICLoggedInAppConfiguration>, defaultFirstStep: String): String {
  val stepWizard = extractStepWizard(container)
  if (stepWizard != null) {
    return stepWizard.data.graphSteps.firstOrNull { step ->
      isStepAllowed(container, step)
    }.also { firstStep ->
      if (firstStep == null) {
        ICLog.e("API error, we should have steps")
      }
    } ?: defaultFirstStep
  } else {
    return defaultFirstStep
  }
}

/**
 * The parent, the module and the other data fields are kept as they are; only `graphSteps` is
 * narrowed.
 */
fun extractStepWizard(container: ICComputedContainer<ICLoggedInAppConfiguration>): ICComputedModule<ICRatingsStepWizardStepper>? {
  val module = container.findModuleOfType(ICModules.TYPE_RATINGS_STEP_WIZARD_STEPPER)
  return if (module != null) {
    ICComputedModule(
        parent = module.parent,
        module = module.module,
        data = module.data.copy(
            graphSteps = module.data.graphSteps.filter { step -> isStepAllowed(container, step) }
        )
    )
  } else {
    null
  }
}

fun isStepAllowed(container: ICComputedContainer<*>, step: String?): Boolean {
  return when (step) {
    null -> {
      // all null steps are valid
      true
    }
    // validate that replacement module exists, and they returned item and replacement item
    "replacements" -> {
      // This reads every module in the raw container, not only the wizard, so one incomplete
      // replacement module blocks the whole step.
      val replacementsItemData = container.rawContainer.modules.filter { it.data is ICReplacementRatingItemData }
          .map { it.data as ICReplacementRatingItemData }

      replacementsItemData.isNotEmpty() && replacementsItemData.all {  it.replacementItem != ICV3Item.EMPTY && it.item != ICV3Item.EMPTY }
    }
    else -> true
  }
}
