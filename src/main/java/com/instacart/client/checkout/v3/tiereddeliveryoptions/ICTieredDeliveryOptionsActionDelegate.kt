/*
 * Handles user actions on tiered delivery option steps by passing a state transform to the relay's
 * setState. Each transform maps over the checkout rows, changes only the TieredDeliveryOption row
 * whose id matches, and returns every other row unchanged. Selecting an option replaces the
 * selected value. Choosing a date stores a scheduled selection and can also write the full date
 * into the order attributes. Retrying marks the row's async state for re-fetch.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions

import androidx.collection.ArrayMap
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.markToReFetch
import com.instacart.client.checkout.v3.steps.ICScheduledSelection
import com.instacart.client.checkout.v3.steps.ICTierSelection

class ICTieredDeliveryOptionsActionDelegate(
    val relay: ICCheckoutV3Relay
) {
  /**
   * The selection always becomes the selected value. The scheduled option's time is replaced only
   * when isScheduled is true; otherwise it keeps its old time. If the row has no scheduled option,
   * it stays null.
   */
  fun onSelect(stepId: String, selection: ICTierSelection, isScheduled: Boolean) {
    relay.setState { curState ->
      curState.copy(rows = curState.rows.map { stepState ->
        if (stepState is ICCheckoutStep.TieredDeliveryOption && stepState.id == stepId) {
          val selectedScheduledOption =
              stepState.selectedScheduledOption?.let { selectedScheduledOption ->
                selectedScheduledOption.copy(
                    time = if (isScheduled) selection.time else selectedScheduledOption.time
                )
              }
          stepState.copy(
              selectedValue = selection,
              selectedScheduledOption = selectedScheduledOption
          )
        } else {
          stepState
        }
      })
    }
  }

  fun onSelectScheduledDate(stepId: String, date: ICTieredServiceOptions.Date) {
      relay.setState { curState ->
          val step = curState.stepOrNull(stepId) as? ICCheckoutStep.TieredDeliveryOption
          val module = step?.module
          // The step is looked up before the rows are mapped. If the id is missing, the row is
          // another step type, or the module is null, the flag is false and the attribute name is
          // null, so the order attributes stay unchanged.
          val isAlcoholComplianceRequired = step != null && module != null && module.isAlcoholComplianceRequired
          val selectedServiceDateAttrName = step?.module?.selectedServiceDateAttrName

          var updatedState = curState.copy(rows = curState.rows.map { stepState ->
              if (stepState is ICCheckoutStep.TieredDeliveryOption && stepState.id == stepId) {
                  // The existing scheduled time is kept when only the date changes. With no
                  // earlier selection, the time comes from a default ICScheduledSelection().
                  stepState.copy(
                      selectedScheduledOption = ICScheduledSelection(
                          date = date,
                          time = (stepState.selectedScheduledOption ?: ICScheduledSelection()).time
                      )
                  )
              } else {
                  stepState
              }
          })

          // update order attribute associated with date selection when module supplies
          // attribution name key and delivery option requires alcohol compliance.
          val dateFull = date.dateFull

          if (isAlcoholComplianceRequired && selectedServiceDateAttrName != null) {
              val orderAttributes = updatedState.orderAttributes
              // A new ArrayMap, sized to the old map, is filled and returned instead of writing
              // into the current state's map. The date is put last, so it overwrites any earlier
              // value under the same key.
              updatedState = updatedState.copy(
                  orderAttributes = ArrayMap<String, Any>(orderAttributes.size).also {
                      it.putAll(orderAttributes)
                      it[selectedServiceDateAttrName] = dateFull
                  }
              )
          }

          updatedState
      }
  }

  fun retryAsyncCall(step: ICCheckoutStep.TieredDeliveryOption) {
    relay.setState { curState ->
      val req = step.id
      curState.copy(rows = curState.rows.map { stepState ->
        if ((stepState as? ICCheckoutStep.TieredDeliveryOption)?.id == req) {
          (stepState as ICCheckoutStep.TieredDeliveryOption).copy(asyncState = stepState.asyncState.markToReFetch())
        } else {
          stepState
        }
      })
    }
  }
}
