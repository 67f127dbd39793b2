/*
 * Wraps the location-permission prompt as an Rx stream. Its observable comes from the formula's
 * promptForLocationUseCase, given the prompt data, tracking params and the input's
 * onRequestPermission callback.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream

import io.reactivex.rxjava3.core.Observable

private class PromptForLocationStream(
    private val formula: ICPickupStatusFormula,
    private val data: ICPromptForLocationPermissionData,
    private val builder: StreamBuilder<ICPickupStatusFormula.Input, ICPickupStatusFormula.State>
) : RxStream<ICRequestPermissionResult> {
    /**
     * Unit gives every instance the same key, whatever its data.
     */
    override fun key(): Any = Unit

    override fun observable(): Observable<ICRequestPermissionResult> {
        // Tracking params come from the current container's analytics, or ICTrackingParams.EMPTY
        // when any link in that chain is null.
        return formula.promptForLocationUseCase.requestStream(
            data,
            builder.state.currentContainer?.analytics?.params?.params ?: ICTrackingParams.EMPTY,
            builder.input.onRequestPermission
        )
    }
}
