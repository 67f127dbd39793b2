/*
 * Stream of permission status events for fine location, read from the formula's permission use
 * case under a constant key so evaluations keep the same stream.
 */
package com.instacart.client.location.current

import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

internal class ICPermissionStatusStream(
    private val formula: ICCurrentLocationFormula
) : RxStream<ICPermissionStatus> {
    override fun key(): Any = Unit
    override fun observable(): Observable<ICPermissionStatus> = formula.permissionUseCase.permissionEvents(
        name = "android.permission.ACCESS_FINE_LOCATION"
    )
}
