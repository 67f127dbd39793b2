/*
 * Reports a view of a named flow step for a container, passing all tracking parameters currently
 * held by the formula's dynamic data store.
 */
package com.instacart.client.auth

import com.instacart.client.containers.ICComputedContainer

internal class FlowStepViewTracker(
  private val formula: ICAuthFormula
) : (ICComputedContainer<*>, String) -> Unit {
  override fun invoke(container: ICComputedContainer<*>, step: String) {
    formula.analyticsService.containerAnalyticsService.trackFlowStepView(
      container,
      step,
      formula.dynamicDataStore.trackingParams.all
    )
  }
}
