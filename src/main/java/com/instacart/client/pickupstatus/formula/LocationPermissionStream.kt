/*
 * Exposes the formula's location-permission request relay as a Formula stream, so each prompt
 * request emitted there reaches the formula; the constant key keeps one subscription.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class LocationPermissionStream(
    private val formula: ICPickupStatusFormula
) : RxStream<ICPromptForLocationPermissionData> {
    override fun key(): Any = Unit

    override fun observable(): Observable<ICPromptForLocationPermissionData> {
        return formula.requestLocationPermissionRelay
    }
}
