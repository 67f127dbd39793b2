/*
 * Builds extra analytics parameters for a module action by starting from the dynamic data store's
 * tracking params and adding a step name read from the shared auth state.
 */
package com.instacart.client.auth

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.models.util.putNotNull
import com.instacart.formula.legacy.SharedStateStore

internal class ICAuthFormulaAnalyticsStrategy(
    private val formula: ICAuthFormula,
    private val store: SharedStateStore<ICAuthState>
) : (ICComputedModule<*>, ICAction) -> Map<String, Any> {
    override fun invoke(module: ICComputedModule<*>, action: ICAction): Map<String, Any> {
        // Copied into a new mutable map so that adding step keys leaves the store's tracking
        // params untouched.
        val extraParams = formula.dynamicDataStore.trackingParams.all.toMutableMap()

        // A back transition reports the first entry of the step stack as "step_destination"; any
        // other action reports the container's current step as "step_value". A missing state or
        // step adds no key.
        if (action.type == "step_transition_to_prev") {
            val destinationStep = store.state()?.stepStack?.firstOrNull()
            extraParams.putNotNull("step_destination", destinationStep)
        } else {
            val currentStep = store.state()?.container?.currentStep
            extraParams.putNotNull("step_value", currentStep)
        }

        return extraParams
    }
}
