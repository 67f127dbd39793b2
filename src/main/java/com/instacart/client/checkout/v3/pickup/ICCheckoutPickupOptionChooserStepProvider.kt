/*
 * Wraps a computed pickup-location-chooser module as a one-row section that holds a PickupLocation
 * checkout step.
 */
package com.instacart.client.checkout.v3.pickup

import android.content.Context

import com.instacart.client.api.checkout.v3.modules.ICCheckoutPickupLocationChooserModuleData
import com.instacart.client.checkout.v3.ICAsyncModuleState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutPickupOptionChooserStepProvider(
    private val context: Context
) : ICModuleSectionProvider<ICCheckoutPickupLocationChooserModuleData> {
  override fun createType(
      module: ICComputedModule<ICCheckoutPickupLocationChooserModuleData>
  ): ICModuleSection {
    val data = module.data
    // Async state is derived from the module, and useAsyncCounterForRefresh controls how it is
    // created.
    val asyncState = ICAsyncModuleState.create(module, data.useAsyncCounterForRefresh)

    // The preselected retailer location fills two positional slots, so the step starts with the
    // same value in both. The icon is null when fromSnacks yields nothing.
    val location = ICCheckoutStep.PickupLocation(
        null,
        asyncState,
        module.id,
        ICIcon.fromSnacks(data.icon, useIDS = true)?.toDrawable(context),
        data.preselectedRetailerLocation,
        data.preselectedRetailerLocation,
        data
    )
    return ICModuleSection.fromSingleRow(location)
  }
}
