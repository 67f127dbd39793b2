/*
 * Records the chosen delivery time on the matching delivery-option step. When that step's module
 * requires alcohol compliance, it also writes the full service date into the order attributes
 * under the attribute name the module supplies.
 */
package com.instacart.client.checkout.v3.delivery

import androidx.collection.ArrayMap
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICDeliveryOptionDateTime

internal class ICDeliveryOptionActionDelegateOnSelect(
  private val stepId: String,
  private val dateTime: ICDeliveryOptionDateTime,
) : (ICCheckoutState) -> ICCheckoutState {
  override fun invoke(state: ICCheckoutState): ICCheckoutState {
    // Module flags are read from the step before the rows are rebuilt. If no step has this id, or
    // it is not a delivery option, compliance counts as false and no attribute is written.
    val checkoutStep = state.stepOrNull(stepId)
    val optionStep = checkoutStep as? ICCheckoutStep.DeliveryOption
    val alcoholComplianceRequired = optionStep?.module?.isAlcoholComplianceRequired ?: false
    val selectedServiceDateAttrName = optionStep?.module?.selectedServiceDateAttrName

    var updatedState = state.copy(
      rows = state.rows.map { row ->
        val optionStep = row as? ICCheckoutStep.DeliveryOption
        if (optionStep != null && optionStep.id == stepId) {
          optionStep.copy(selectedValue = dateTime)
        } else {
          row
        }
      }
    )

    val serviceDate = dateTime.date?.dateFull
    // All three must hold; a time with no date or dateFull updates only the row.
    if (alcoholComplianceRequired && serviceDate != null && selectedServiceDateAttrName != null) {
      // Builds a fresh map so the previous state's attribute map is not changed; an existing entry
      // under the same name is overwritten.
      val mutableAttrs = ArrayMap<String, Any>(updatedState.orderAttributes.size)
      mutableAttrs.putAll(updatedState.orderAttributes)
      mutableAttrs[selectedServiceDateAttrName] = serviceDate
      updatedState = updatedState.copy(orderAttributes = mutableAttrs)
    }
    return updatedState
  }
}
