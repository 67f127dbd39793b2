/*
 * Runs a start-only service that, depending on JSON payloads in each start intent, either stops
 * live location tracking or shows a location-sharing notification and moves itself into the
 * foreground. Dependencies are injected in onCreate, which must happen before onStartCommand reads
 * any of them. Each start parses its extras with the injected ObjectMapper. A stop action goes to
 * liveTracking and then stopSelf; otherwise the notification data builds a notification whose
 * buttons and tap target come from the notification controller's pending intents. An optional
 * duration arms a timer, held in the same disposables that onDestroy clears, which stops the
 * service when it fires.
 */
package com.instacart.client.pickup.live

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.ICApplication
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICLocationMonitoringNotificationData
import com.instacart.client.api.action.ICStopLiveLocationTrackingData
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.logging.ICLog
import com.instacart.client.notification.ICNotificationController
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ICLocationForegroundService: Service() {

    /**
     * Field injection fills these in onCreate, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var liveTracking: ICLiveTrackingUseCase

    @Inject
    lateinit var objectMapper: ObjectMapper

    @Inject
    lateinit var notificationController: ICNotificationController

    /**
     * Holds at most the one auto-stop timer subscription.
     */
    val disposables = CompositeDisposable()

    /**
     * With no binder returned, the service is driven only through start intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        ICLog.i("in onBind()")
        return null
    }

    override fun onCreate() {
        ICLog.i("Service created")
        val app = applicationContext as ICApplication
        // This must run before onStartCommand, which reads every injected field.
        app.daggerManager.applicationComponent.inject(this)
    }

    override fun onDestroy() {
        ICLog.i("Service destroyed")
        // Disposing here cancels a pending timer, so its onComplete cannot call stopService after
        // the service is gone.
        disposables.clear()
        super.onDestroy()
    }

    override fun onRebind(intent: Intent) {
        ICLog.i("in onRebind()")
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        ICLog.i("onStartCommand")

        // extract notification data (title, body and actions) from extras
        val locationNotificationData = intent.extras
                ?.get("notification data")
                ?.let { it as? String }
                ?.let { objectMapper.readValue(it, ICLocationMonitoringNotificationData::class.java) }
        // Bundle.getLong gives 0 for a missing key, so this is null only when the intent carries
        // no extras at all.
        val durationMs = intent.extras?.getLong("notification duration data")

        val stopSharingAction = intent.extras
                ?.get("stop sharing location")
                ?.let { it as? String }
                ?.let { objectMapper.readValue(it, ICAction::class.java) }

        // check if notification is for stopping location tracking or initiating tracking
        if (stopSharingAction != null) {
            // A stop payload of any other type does nothing here, and it does not build a
            // notification either.
            if (stopSharingAction.type == "stop_location_tracking") {
                // stop user location tracking
                liveTracking.stopTracking(stopSharingAction.data as ICStopLiveLocationTrackingData)

                // With no startId, stopSelf stops the service even if other start requests are
                // still pending.
                stopSelf()
            }
        } else {
            if (locationNotificationData != null) {
                // build the foreground notification
                val controller = notificationController
                val title = locationNotificationData.title.toCharSequence(controller.application)
                val body = locationNotificationData.body.toCharSequence(controller.application)
                val priority = ICNotificationController.notificationPriority.getValue("location_sharing")
                val builder = NotificationCompat.Builder(controller.application, "location_sharing")
                        .setPriority(priority)
                        .setColor(ContextCompat.getColor(controller.application, R.color.ic__branding_action))
                        .setSmallIcon(R.drawable.ic__core_ic_whitelogo)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                        .setTicker(body)
                        .setWhen(System.currentTimeMillis())
                // Each labelled action becomes a button with no icon, wired to the controller's
                // pending intent for that action.
                for (labelledAction in locationNotificationData.labelActions) {
                    builder.addAction(0, labelledAction.label, controller.getPendingIntentForAction(labelledAction.action))
                }
                // Tapping the notification body fires the main action.
                builder.setContentIntent(controller.getPendingIntentForAction(locationNotificationData.mainAction))

                builder.build().let {
                    // Later starts call this again with the same id, which replaces the shown
                    // notification instead of adding a second one.
                    startForeground(1234, it)

                    if (durationMs != null) {
                        // Each start with a duration replaces any earlier timer, so only the
                        // latest duration stops the service.
                        disposables.clear()
                        // The timer runs on the computation scheduler, and on completion it stops
                        // the service through the application context, which triggers onDestroy.
                        // For example, durationMs 600000 stops the service after ten minutes
                        // unless a newer start resets the timer.
                        disposables += CompletableTimer(durationMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeBy(
                                onError = { ICLog.e("Timer error") },
                                onComplete = {
                                    ICLog.d("Timer finished, completing")
                                    applicationContext.stopService(Intent(applicationContext, ICLocationForegroundService::class.java))
                                }
                        )
                    }
                }
            } else {
                // In this case the service is neither moved to the foreground nor stopped.
                ICLog.e("Notification data for foreground service not found.")
            }
        }

        // If the process is killed, the system will not recreate the service, so onStartCommand
        // never receives a null intent for its non-null parameter.
        return START_NOT_STICKY
    }

    /**
     * Returning true asks the system to call onRebind when clients bind again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        ICLog.i("Last client unbound from service")
        return true
    }
}
