package com.instacart.client.pickup.live

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.location.LocationRequest
import com.instacart.client.api.action.ICLiveLocationTrackingData
import com.instacart.client.api.action.ICStopLiveLocationTrackingData
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.location.search.ICFusedLocationProviderUseCase
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

class ICLiveTrackingUseCase constructor(
    val context: Context,
    val objectMapper: ObjectMapper,
    val paramHelper: ICLiveLocationParamGenerator,
    val sendRequestUseCase: ICSendRequestUseCase,
    val apiUrlService: ICApiUrlInterface,
    val locationProvider: ICFusedLocationProviderUseCase,
    val analyticsService: ICAnalyticsInterface
) {
    /**
     * Holds the tracking stream; a stop request clears it when the request finishes.
     */
    val disposable = CompositeDisposable()

    /**
     * Sends each location fix inside the tracking radius until the tracking expires or a stop
     * request clears [disposable]. The foreground service runs for as long as the stream does.
     */
    fun startTracking(data: ICLiveLocationTrackingData) {
        val mode = ICLiveMode(data, ICContexts.getBatteryLevel(paramHelper.context))
        val precision = data.precisionTracking
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval((precision.frequencySeconds * 1000).toLong())
            .setSmallestDisplacement(precision.distanceFilterMeters)
        disposable += locationProvider.locationStream(request)
            .switchMapCompletable(ICLiveTrackingFunction(this, mode))
            .takeUntil(Completable.timer(mode.duration.toMillis(), TimeUnit.MILLISECONDS))
            .doOnSubscribe(StartLiveTrackingConsumer(this, mode))
            .doFinally(StopLiveTrackingAction(this, mode))
            .subscribe({}, { ICLog.e(it, "Live location tracking failed") })
    }

    fun stopTracking(data: ICStopLiveLocationTrackingData) {
        // Fire and forget: a failed stop request is logged and not retried here.
        sendRequestUseCase
            .requestCompletable(apiUrlService.getFullUrl("/v3/location_tracking/${data.id}/stop"), data.parameters, "PUT")
            .doFinally {
                // Clears after success or error, ending the tracking stream.
                disposable.clear()
            }
            .subscribe({}, { ICLog.e(it, "Stop live location tracking failed") })
    }
}
