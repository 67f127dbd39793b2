/*
 * Runs when the tracking stream is subscribed. It starts the location foreground service with the
 * remaining duration and, if present, the notification data serialized to JSON, then records a
 * start analytics event.
 */
package com.instacart.client.pickup.live

import android.content.Intent
import com.instacart.client.api.analytics.track
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class StartLiveTrackingConsumer(private val icltuc: ICLiveTrackingUseCase, private val mode: ICLiveMode) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        val notificationData = mode.data.notificationData
        // Read once here, so the service receives the time remaining at subscription, in
        // milliseconds.
        val durationExtra = mode.duration.toMillis()
        val objectMapper = icltuc.objectMapper
        val intent = Intent(icltuc.context, ICLocationForegroundService::class.java).also {
            if (notificationData != null) {
                it.putExtra("notification data", objectMapper.writeValueAsString(notificationData))
            }
            it.putExtra("notification duration data", durationExtra)
        }
        icltuc.context.startService(intent)
        icltuc.analyticsService.track(mode.data.precisionTracking, "start")
    }
}
