/*
 * Reducer that folds a pickup location chooser response into checkout state. The matching row
 * takes the response as its async state and any new module, and content adds alcohol compliance
 * order attributes. With content, a pending retailer location is then either promoted to selected
 * and confirmed, followed by a move to the next step, or dropped, followed by a possible move
 * back.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.checkout.v3.modules.ICCheckoutPickupLocationChooserModuleData
import com.pelvora.lce.UCT

internal class RefreshPickupLocationStateUpdate(
    private val response: UCT<ICCheckoutPickupLocationChooserModuleData>,
    private val pickupState: ICCheckoutStep.PickupLocation,
    private val service: ICCheckoutAsyncDependencyService
) : (ICCheckoutState) -> ICCheckoutState {
  override fun invoke(state: ICCheckoutState): ICCheckoutState {
    val module = response.contentOrNull()
    val next = state.copy(rows = state.rows.map {
      val row = it
      if (row is ICCheckoutStep.PickupLocation && row.id == pickupState.id) {
        row.copy(
            asyncState = row.asyncState.copy(response),
            module = module ?: row.module
        )
      } else {
        row
      }
    })

    return if (module != null) {
      val alcoholComplianceAttributes = service.alcoholComplianceUseCase.extractAlcoholComplianceAttributes(module)
      val state = next.copy(orderAttributes = next.orderAttributes + alcoholComplianceAttributes)
      // Read back from the updated state, so the qualification check below uses the module just
      // applied.
      val location = state.stepOrNull(pickupState.id) as? ICCheckoutStep.PickupLocation
      val retailerLocation = location?.pendingRetailerLocation?.retailerLocation
      // A pending location that is still qualified gets selected and confirmed
      if (location != null && retailerLocation != null && retailerLocation.id !in location.module.unqualifiedPickupLocationIds) {
        val stepService = service.stepService
        // Promotion clears the pending value and sets both selected and confirmed to it, on the
        // matching row only.
        var updated = state.copy(
            rows = state.rows.map {
              if (it is ICCheckoutStep.PickupLocation && it.id == pickupState.id) {
                it.copy(
                    pendingRetailerLocation = null,
                    selectedValue = it.pendingRetailerLocation?.retailerLocation,
                    confirmedValue = it.pendingRetailerLocation?.retailerLocation
                )
              } else {
                it
              }
            }
        ).copy(modifiedByUser = true)
        // Read again so the step carries the values just set.
        val step = updated.stepOrNull(pickupState.id)
        if (step != null) {
          if (step.confirmedValue != null) {
            // Order matters: the confirm is tracked, then step params join the order attributes,
            // then the step advances on that updated state.
            stepService.analyticsService.trackStepConfirm(step)
            updated = stepService.moveToNextStep(
                stepService.orderAttributeUseCase.addStepParamsToOrderAttributes(updated, step),
                false
            )
          } else {
            updated = stepService.moveToPreviousStepIfNecessary(
                stepService.orderAttributeUseCase.deleteStepParamsFromOrderAttributes(updated, step)
            )
          }
        }
        updated
      } else {
        // A pending location that is missing or unqualified is discarded without being selected,
        // then the step may move back.
        service.stepService.moveToPreviousStepIfNecessary(
          state.copy(rows = state.rows.map {
            if (it is ICCheckoutStep.PickupLocation && it.id == pickupState.id) {
              it.copy(
                  pendingRetailerLocation = null
              )
            } else {
              it
            }
          }
        ))
      }
    } else {
      // Without content no attributes are added and any pending location stays in place.
      next
    }
  }
}
