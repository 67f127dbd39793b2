package com.instacart.client.vehicleinfo

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.pickup.vehicleinfo.ICPickupVehicleInfoForm
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.core.recycler.delegate.ICTextInputDelegate
import com.instacart.client.vehicleinfo.delegate.ICPickupVehicleInfoVehicleTypeDelegate
import com.instacart.client.vehicleinfo.providers.ICPickupVehicleInfoFormProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class ICPickupVehicleInfoFormProviderTest {

  @Test(timeout = 20000)
  fun savesTrimmedValuesAndEnablesSaveOnceRequiredFieldsAreFilled() {
    val form = ICPickupVehicleInfoForm(
      vehicleTypeInput = ICPickupVehicleInfoForm.VehicleTypeInput(paramName = "vehicle_type", isRequired = true),
      modelInput = ICPickupVehicleInfoForm.TextInput(paramName = "model", isRequired = true),
      licensePlateInput = ICPickupVehicleInfoForm.TextInput(paramName = "plate", existingValue = " AB 12 "),
    )
    val container = ICComputedContainer(
      ICContainerParams(Unit, ICContainerKey("pickup/vehicle_info"), ICTrackingParams.EMPTY, null),
      ICContainer(),
      "",
    )
    val effects = mutableListOf<ICPickupVehicleInfoEffect>()
    val section = ICPickupVehicleInfoFormProvider(effects::add)
      .createType(ICComputedModule(container, ICModule(id = "form", data = form), form))

    assertEquals(
      listOf(
        ICPickupVehicleInfoEffect.AddParams(mapOf("plate" to "AB 12")),
        ICPickupVehicleInfoEffect.SetPrimaryButtonEnabled(false),
      ),
      effects,
    )
    val rows = section.items.blockingFirst()
    rows.filterIsInstance<ICPickupVehicleInfoVehicleTypeDelegate.RenderModel>().single().onClick("suv")
    assertEquals(ICPickupVehicleInfoEffect.SetPrimaryButtonEnabled(false), effects.last())
    rows.filterIsInstance<ICTextInputDelegate.RenderModel>().first().onTextChange!!.invoke(" Civic ")

    assertEquals(ICPickupVehicleInfoEffect.AddParams(mapOf("model" to "Civic")), effects[effects.size - 2])
    assertEquals(ICPickupVehicleInfoEffect.SetPrimaryButtonEnabled(true), effects.last())
    val selected = section.items.timeout(10, TimeUnit.SECONDS).blockingFirst()
      .filterIsInstance<ICPickupVehicleInfoVehicleTypeDelegate.RenderModel>().single().selectedValue
    assertEquals("suv", selected)
  }
}
