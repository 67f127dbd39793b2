/*
 * Runs when the tracking stream ends for any reason, stopping the foreground service and recording
 * a stop analytics event.
 */
package com.instacart.client.pickup.live

import android.content.Intent
import com.instacart.client.api.analytics.track
import io.reactivex.rxjava3.functions.Action

class StopLiveTrackingAction(private val icltuc: ICLiveTrackingUseCase, private val mode: ICLiveMode) : Action {
    override fun run() {
        icltuc.context.stopService(Intent(icltuc.context, ICLocationForegroundService::class.java))
        icltuc.analyticsService.track(mode.data.precisionTracking, "stop")
    }
}
