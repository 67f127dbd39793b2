/*
 * Requests fine location permission through ICRequestPermissionUseCase and records analytics
 * around the request. One event is tracked when the request is subscribed, then one event per
 * result, and the result is passed through unchanged.
 */
package com.instacart.client.permission

import android.content.Context
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackingParams
import io.reactivex.rxjava3.core.Observable

class ICPromptForLocationUseCase(context: Context, private val analyticsService: ICAnalyticsInterface, private val requestPermissionUseCase: ICRequestPermissionUseCase) {
    fun requestStream(data: ICAction.Data, trackingParams: ICTrackingParams, onRequestPermission: (String) -> Unit): Observable<ICRequestPermissionResult> {
        return requestPermissionUseCase.request(android.Manifest.permission.ACCESS_FINE_LOCATION, onRequestPermission)
            .doOnSubscribe {
                // This fires on subscription, before the permission check runs. Maps merge left to
                // right, so a key in data's params overrides the same key in trackingParams.
                analyticsService.track("location.permission_prompt", trackingParams.all + data.trackingParams.all + mapOf("source_type" to "prompt"))
            }
            .toObservable()
            .map {
                // A restricted denial is tracked as opening system settings rather than as a
                // permission change.
                if (it is ICRequestPermissionResult.Denied && it.isRestricted) {
                    analyticsService.track("location.system_settings.open", trackingParams.all + data.trackingParams.all)
                } else {
                    // Any other outcome, including a non-restricted Denied, counts as
                    // unauthorized, and the same value fills both source_value and
                    // requested_status.
                    val source = if (it == ICRequestPermissionResult.Granted) "authorized_when_in_use" else "unauthorized"
                    analyticsService.track("location.permission_change", trackingParams.all + data.trackingParams.all + mutableMapOf("source_value" to source, "requested_status" to source))
                }
                it
            }
    }
}
