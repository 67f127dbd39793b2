/*
 * Exposes ICPickupVehicleInfoFormProvider.mapFieldValue as a shared Function so a stream of
 * vehicle form field strings can be mapped with it.
 */
package com.instacart.client.brandpages

import com.instacart.client.vehicleinfo.providers.ICPickupVehicleInfoFormProvider
import io.reactivex.rxjava3.functions.Function

object ICPickupVehicleInfoValueMapper : Function<String, Any> {

  override fun apply(value: String): Any {
    return ICPickupVehicleInfoFormProvider.mapFieldValue(value)
  }
}
