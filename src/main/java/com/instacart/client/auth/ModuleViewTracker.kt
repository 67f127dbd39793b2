/*
 * Reports a module view to the container analytics service, together with the dynamic data store's
 * current tracking parameters.
 */
package com.instacart.client.auth

import com.instacart.client.containers.ICComputedModule

internal class ModuleViewTracker(
  private val formula: ICAuthFormula
) : (ICComputedModule<*>) -> Unit {
  override fun invoke(it: ICComputedModule<*>) {
    formula.analyticsService.containerAnalyticsService.trackViewModule(
      it,
      formula.dynamicDataStore.trackingParams.all
    )
  }
}
