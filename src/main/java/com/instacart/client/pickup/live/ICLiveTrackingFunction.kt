/*
 * Maps each location fix to a Completable. When the fix lies within the radius, it PUTs the
 * location, battery and session figures to the session's live endpoint. A triggered action of type
 * stop_location_tracking in the response goes to the use case's stopTracking. A fix outside the
 * radius produces a Single that never emits, so its Completable never completes; because the use
 * case applies this through switchMapCompletable, the next fix replaces it.
 */
package com.instacart.client.pickup.live

import android.location.Location
import android.os.Build
import androidx.collection.ArrayMap
import com.instacart.client.api.action.ICStopLiveLocationTrackingData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.core.ICContexts
import com.instacart.client.logging.ICLog
import com.instacart.client.models.util.putNotNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.threeten.bp.Duration
import org.threeten.bp.Instant

// Sends the location while inside the tracking radius and stops tracking when the server asks for it.
class ICLiveTrackingFunction(private val icltuc: ICLiveTrackingUseCase, private val mode: ICLiveMode) : Function<Location, Completable> {
    override fun apply(t: Location): Completable {
        // distanceBetween writes the distance in meters into the first element of this array.
        val outArr = FloatArray(1)
        Location.distanceBetween(t.latitude, t.longitude, mode.data.destinationLat, mode.data.destinationLon, outArr)
        // Strict less-than: a fix exactly at radiusMeters counts as outside.
        val single: Single<ICBaseMetaResponse> = if (outArr[0] < mode.data.precisionTracking.radiusMeters) {
            val paramHelper = icltuc.paramHelper
            // An unreadable battery level counts as full, 1.0.
            val currentBatteryLevel = ICContexts.getBatteryLevel(paramHelper.context) ?: 1.0f
            val secondsSinceSessionStart = Duration.between(mode.sessionStart, Instant.now()).seconds
            // Start level minus current level; for example, 0.80 at start and 0.65 now gives 0.15.
            // A missing start level counts as 1.0.
            val sessionBatteryUsage = (mode.sessionStartBatteryLevel ?: 1.0f) - currentBatteryLevel

            val locationMap = ArrayMap<String, Any?>()
            locationMap.putNotNull("lat", t.latitude)
            locationMap.putNotNull("lon", t.longitude)
            locationMap.putNotNull("altitude", if (t.hasAltitude()) t.altitude else null)
            locationMap.putNotNull("horizontal_accuracy", if (t.hasAccuracy()) t.accuracy else null)
            // Vertical, speed and bearing accuracy exist only from API 26, so this check requires
            // a level of O or above.
            locationMap.putNotNull("vertical_accuracy", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && t.hasVerticalAccuracy()) t.verticalAccuracyMeters else null)
            locationMap.putNotNull("speed", if (t.hasSpeed()) t.speed else null)
            locationMap.putNotNull("speed_accuracy", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && t.hasSpeedAccuracy()) t.speedAccuracyMetersPerSecond else null)
            locationMap.putNotNull("bearing", if (t.hasBearing()) t.bearing else null)
            locationMap.putNotNull("bearing_accuracy", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && t.hasBearingAccuracy()) t.bearingAccuracyDegrees else null)

            val params = ArrayMap<String, Any?>().apply {
                // Server-provided params go in first, so the four keys put below overwrite any of
                // the same name.
                putAll(mode.data.params)
                put("location", locationMap)
                put("battery_level", currentBatteryLevel)
                put("session_duration_seconds", secondsSinceSessionStart)
                put("session_battery_usage", sessionBatteryUsage)
            }

            ICLog.d("Live tracking params: $params")
            val url = "/v3/location_tracking/${mode.data.id}/live"
            icltuc.sendRequestUseCase
                .requestSingle(icltuc.apiUrlService.getFullUrl(url), params, "PUT", ICBaseMetaResponse::class.java)
        } else {
            // Never emits, so no request is sent and the chain below stays idle for this fix.
            Single.never()
        }
        return single
            .flatMapMaybe {
                // A response without meta or a triggered action completes empty, leaving tracking
                // running.
                it.meta?.triggeredAction?.let { Maybe.just(it) } ?: Maybe.empty()
            }
            .doOnSuccess {
                // Other action types are ignored.
                when (it.type) {
                    "stop_location_tracking" -> icltuc.stopTracking(it.data as ICStopLiveLocationTrackingData)
                }
            }
            .flatMapCompletable { Completable.complete() }
    }
}
