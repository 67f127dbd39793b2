package com.instacart.client.vehicleinfo.providers

import com.instacart.client.api.pickup.vehicleinfo.ICPickupVehicleInfoForm
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.core.recycler.delegate.ICTextInputDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoEffect
import com.instacart.client.vehicleinfo.delegate.ICPickupVehicleInfoColorChooserDelegate
import com.instacart.client.vehicleinfo.delegate.ICPickupVehicleInfoVehicleTypeDelegate
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * The rows of the vehicle form: header, vehicle type and colour choosers, model and licence plate
 * inputs, subscript. Each value chosen or typed goes to [onEffect] under the parameter name the form
 * gives it, and the save button is enabled once every required field has a value.
 */
class ICPickupVehicleInfoFormProvider(
  private val onEffect: (ICPickupVehicleInfoEffect) -> Unit,
) : ICModuleSectionProvider<ICPickupVehicleInfoForm> {

  override fun createType(module: ICComputedModule<ICPickupVehicleInfoForm>): ICModuleSection {
    val form = module.data
    val inputs = listOfNotNull(form.vehicleTypeInput, form.colorInput, form.modelInput, form.licensePlateInput)
    val initial = inputs.mapNotNull { input -> input.existingValue?.let { input.paramName to mapFieldValue(it) } }.toMap()
    val values = BehaviorRelay.createDefault(initial)
    val onValue = { input: ICPickupVehicleInfoForm.Input, value: String ->
      val next = values.value.orEmpty() + (input.paramName to mapFieldValue(value))
      values.accept(next)
      onEffect(ICPickupVehicleInfoEffect.AddParams(mapOf(input.paramName to next.getValue(input.paramName))))
      onEffect(ICPickupVehicleInfoEffect.SetPrimaryButtonEnabled(isComplete(inputs, next)))
    }
    onEffect(ICPickupVehicleInfoEffect.AddParams(initial))
    onEffect(ICPickupVehicleInfoEffect.SetPrimaryButtonEnabled(isComplete(inputs, initial)))

    // The input callbacks are made once, so a typed value rebinds nothing but its own text.
    val onVehicleType: (String) -> Unit = { value -> form.vehicleTypeInput?.let { onValue(it, value) } }
    val onColor: (String) -> Unit = { value -> form.colorInput?.let { onValue(it, value) } }
    val onModel: (CharSequence) -> Unit = { text -> form.modelInput?.let { onValue(it, text.toString()) } }
    val onPlate: (CharSequence) -> Unit = { text -> form.licensePlateInput?.let { onValue(it, text.toString()) } }
    return ICModuleSection.fromObservable(
      values.distinctUntilChanged().map { current ->
        listOfNotNull(
          form.header.takeIf { it.isNotBlank() }?.let { ICTextDelegate.RenderModel(id = "${module.id}_header", text = it, textSizeSp = 20f, isBold = true) },
          form.vehicleTypeInput?.let { ICPickupVehicleInfoVehicleTypeDelegate.RenderModel("${module.id}_type", it, current[it.paramName]?.toString(), onVehicleType) },
          form.colorInput?.let { ICPickupVehicleInfoColorChooserDelegate.RenderModel("${module.id}_color", it, current[it.paramName]?.toString(), onColor) },
          form.modelInput?.let { textInput(module.id, it, current, onModel) },
          form.licensePlateInput?.let { textInput(module.id, it, current, onPlate) },
          form.subscript.takeIf { it.isNotBlank() }?.let { ICTextDelegate.RenderModel(id = "${module.id}_subscript", text = it) },
        )
      }
    )
  }

  private fun textInput(
    moduleId: String,
    input: ICPickupVehicleInfoForm.TextInput,
    values: Map<String, Any>,
    onTextChange: (CharSequence) -> Unit,
  ) = ICTextInputDelegate.RenderModel(
    id = "${moduleId}_${input.paramName}",
    text = values[input.paramName]?.toString().orEmpty(),
    hint = input.inputHint.ifBlank { input.label },
    onTextChange = onTextChange,
  )

  companion object {
    /** A field's value as it is sent: typed text without surrounding blanks. */
    fun mapFieldValue(value: String): Any = value.trim()

    /** True when every required input has a non-blank value. */
    fun isComplete(inputs: List<ICPickupVehicleInfoForm.Input>, values: Map<String, Any>): Boolean {
      return inputs.filter { it.isRequired }.all { values[it.paramName]?.toString().orEmpty().isNotBlank() }
    }
  }
}
