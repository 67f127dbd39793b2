/*
 * Turns checkout chooser module data into alcohol compliance attribute maps and builds state
 * reducers for alcohol verification intents. Each reducer method maps an intent stream to
 * functions from ICCheckoutState to ICCheckoutState. In the function, the matching step in
 * state.rows is replaced by a copy that holds the pending value and a markToReFetch async state.
 * The resulting state is then passed through stepService.moveToPreviousStepIfNecessary.
 */
package com.instacart.client.checkout.v3.alcohol

import androidx.collection.ArrayMap
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryAddressChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryOptionChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPickupLocationChooserModuleData
import com.instacart.client.api.modules.ICModule
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.markToReFetch
import com.instacart.client.models.util.putNotNull
import io.reactivex.rxjava3.core.Observable

class ICAlcoholComplianceUseCase(
    val stepService: ICCheckoutStepService
) {

    /**
     * Each supported module type gets a fresh ArrayMap filled through putNotNull. Any other module
     * type returns an empty map, so callers get a map in every case.
     */
    fun extractAlcoholComplianceAttributes(
        module: ICModule.Data
    ): Map<String, Any> {
        return when (module) {
            is ICCheckoutDeliveryAddressChooserModuleData -> {
                val alcoholEligibilityAttrs = ArrayMap<String, Any>()
                alcoholEligibilityAttrs.putNotNull("service_allowed_hours_by_retailer", module.serviceAllowedHoursByRetailer)
                alcoholEligibilityAttrs.putNotNull("undeliverable_address_ids", module.undeliverableAddressIds)

                alcoholEligibilityAttrs
            }
            is ICCheckoutPickupLocationChooserModuleData -> {
                val alcoholEligibilityAttrs = ArrayMap<String, Any>()
                alcoholEligibilityAttrs.putNotNull("service_allowed_hours_by_retailer", module.serviceAllowedHoursByRetailer)
                alcoholEligibilityAttrs.putNotNull("unqualified_pickup_location_ids", module.unqualifiedPickupLocationIds)
                alcoholEligibilityAttrs
            }
            is ICCheckoutDeliveryOptionChooserModuleData -> {
                val alcoholEligibilityAttrs = ArrayMap<String, Any>()
                // Unlike the other branches, the keys here are not fixed strings. They come from
                // the module itself, so the attribute names follow whatever the delivery option
                // data supplies.
                alcoholEligibilityAttrs.putNotNull(module.selectedServiceDateAttrName, module.selectedServiceDate)
                alcoholEligibilityAttrs.putNotNull(module.serviceAllowedHoursByDateAttrName, module.serviceAllowedHoursByDate)
                alcoholEligibilityAttrs
            }
            else -> emptyMap()
        }
    }

    /**
     * Each incoming intent becomes one reducer. The intent's address is captured now and only
     * applied when the reducer runs against a state.
     */
    fun verifyAddressReducers(
        intents: Observable<ICCheckoutIntent.VerifyAlcoholComplianceAddress>
    ): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return intents
            .map { verifyAddressReducer(it) }
    }

    fun verifyRetailerLocationReducers(
        intents: Observable<ICCheckoutIntent.ForceFetchPickupLocationAsyncData>
    ): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return intents
            .map { verifyRetailerLocationReducer(it) }
    }

    /**
     * Rows are mapped one to one, so their order and count stay the same. Only an Address step
     * whose id equals intent.stepId changes. For example, with rows [Address a, Address b] and
     * stepId b, the first row is kept as is and only the second is replaced.
     */
    private fun verifyAddressReducer(
        intent: ICCheckoutIntent.VerifyAlcoholComplianceAddress
    ): (ICCheckoutState) -> ICCheckoutState {
        return { state ->
            val newRows = state.rows.map { step ->
                when (step) {
                    is ICCheckoutStep.Address -> {
                        if (step.id == intent.stepId) {
                            step.copy(
                                pendingAddress = intent.address,
                                asyncState = step.asyncState.markToReFetch(),
                            )
                        } else {
                            step
                        }
                    }
                    else -> step
                }
            }
            // The updated rows are put into a state copy before the step service sees it, so the
            // service works on the step that now holds the pending address.
            stepService.moveToPreviousStepIfNecessary(state.copy(rows = newRows))
        }
    }

    private fun verifyRetailerLocationReducer(
        intent: ICCheckoutIntent.ForceFetchPickupLocationAsyncData
    ): (ICCheckoutState) -> ICCheckoutState {
        return { state ->
            val newRows = state.rows.map { step ->
                when (step) {
                    is ICCheckoutStep.PickupLocation -> {
                        if (step.id == intent.stepId) {
                            // This follows the same pattern as the address reducer, but the step
                            // also gets a copy() of its module, so the new step does not reuse the
                            // old module instance.
                            step.copy(
                                pendingRetailerLocation = intent.retailerLocation,
                                asyncState = step.asyncState.markToReFetch(),
                                module = step.module.copy()
                            )
                        } else {
                            step
                        }
                    }
                    else -> step
                }
            }
            stepService.moveToPreviousStepIfNecessary(state.copy(rows = newRows))
        }
    }
}
