package com.instacart.client.vehicleinfo

import com.instacart.client.api.modules.ICModules
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.vehicleinfo.providers.ICPickupVehicleInfoFormProvider

/**
 * The section providers of the vehicle info container: the form's choices and inputs report to
 * the screen's [ICPickupVehicleInfoRelay].
 */
class ICPickupVehicleInfoSectionProviders(
  private val relay: ICPickupVehicleInfoRelay,
) {
  fun create(): ICModuleSectionProviders {
    return ICModuleSectionProviders.Builder().apply {
      register(ICModules.TYPE_PICKUP_VEHICLE_INFO_FORM, ICPickupVehicleInfoFormProvider(relay.relay::accept))
    }.build()
  }
}
