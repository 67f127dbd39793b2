package com.instacart.client.pickup.live

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.api.action.ICStopLiveLocationTrackingData
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.location.search.ICFusedLocationProviderUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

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
     * Shared by every stop request; clearing it when one finishes also disposes any other request
     * still in flight.
     */
    val disposable = CompositeDisposable()

    fun stopTracking(data: ICStopLiveLocationTrackingData) {
        // Fire and forget: subscribe() has no error handler, so a failed stop request is not
        // retried here.
        disposable += sendRequestUseCase
            .requestCompletable(apiUrlService.getFullUrl("/v3/location_tracking/${data.id}/stop"), data.parameters, "PUT")
            .doFinally {
                // Clears after success or error, so completed stop requests do not accumulate in
                // the container.
                disposable.clear()
            }
            .subscribe()
    }
}
