/*
 * Receives every incoming Firebase push and token refresh. Braze uninstall-tracking pushes are
 * dropped. Other Braze pushes are dropped in the PBI config, or handed to Braze when it handles
 * them. All remaining pushes go to ujetPushHandler, are tracked, and are shown through the
 * notification controller with an int id built from the payload. Dependencies are injected only in
 * onMessageReceived, after the early returns. A token refresh only enqueues the registration job.
 */
package com.instacart.client.notification

import android.content.Intent
import android.net.Uri
import com.appboy.AppboyFirebaseMessagingService
import com.appboy.push.AppboyNotificationUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.instacart.client.ICApplication
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.logging.ICLog
import com.instacart.client.ujet.ICUjetPushHandler
import javax.inject.Inject

class ICPushListenerService : FirebaseMessagingService() {
    /**
     * Both lateinit fields are set by inject in onMessageReceived; any read before that throws.
     */
    @Inject lateinit var analyticsService: ICPushAnalytics
    @Inject lateinit var notificationFactory: ICNotificationController

    private val ujetPushHandler = ICUjetPushHandler()

    override fun onCreate() {
        super.onCreate()
        ujetPushHandler.onCreate(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // This handles uninstall tracking pushes and logs them.
        val pushIntent = message.toIntent()
        if (AppboyNotificationUtils.isUninstallTrackingPush(pushIntent.extras)) {
            ICLog.i("Received Braze push (uninstall tracking).")
            return
        }

        // A Braze push that handleBrazeRemoteMessage declines falls through to the normal display
        // path.
        if (AppboyFirebaseMessagingService.isBrazePushNotification(message)) {
            if (ICAppPbiConfigProvider.config.isPbi) {
                return
            }
            if (AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
                ICLog.i("Received Braze push.")
                return
            }
        }

        ujetPushHandler.onMessageReceived(message.data)

        ICLog.i("Received push: ${message.data}")

        val daggerManager = (applicationContext as ICApplication).daggerManager
        val applicationComponent = daggerManager.applicationComponent
        // Injection happens only after the Braze early returns, so those paths never touch
        // analyticsService or notificationFactory.
        applicationComponent.inject(this@ICPushListenerService)

        // Always reports the app as backgrounded.
        analyticsService.trackPushReceive(message.data, true)

        val loggedInComponent = (applicationContext as ICApplication).daggerManager.loggedInComponent
        // With no logged-in component, the id is random.
        if (loggedInComponent == null) {
            val id = applicationComponent.loggedOutPushIdFactory().getRandomId()
            notificationFactory.show(id, message.data)
        } else {
            val orderRepo = loggedInComponent.orderRepo()
            // The order repo is notified on the main thread, and display continues without waiting
            // for it.
            loggedInComponent.mainThreadExecutor().executeOnMainThread {
                orderRepo.onPushNotificationReceived()
            }

            // notification id must be an int but payload order's id is a string
            val idFactory = loggedInComponent.loggedInPushIdFactory()
            val orderId = message.data["order_id"]
            // A non-blank order_id is converted; otherwise a topic id is taken from the url. When
            // both are missing or blank, conversion yields null, or a NumberFormatException is
            // caught, the trailing elvis supplies a random id.
            val id = if (orderId == null || orderId.isBlank()) {
                val url = Uri.parse(message.data["url"] ?: "")
                try {
                    val topicId = idFactory.loggedInRouterDecorator.getMessageTopicId(url)
                    if (topicId.isNotBlank()) {
                        with(idFactory) { topicId.toIntGracefully() }
                    } else {
                        null
                    }
                } catch (e: NumberFormatException) {
                    ICLog.e(e)
                    null
                }
            } else {
                with(idFactory) { orderId.toIntGracefully() }
            } ?: idFactory.loggedOutPushIdFactory.getRandomId()

            notificationFactory.show(id, message.data)
        }
    }

    override fun onNewToken(token: String) {
        // This is called when the Firebase token refreshes, so we need to fetch it again and
        // send it back up.
        ICPushRegistrationService.enqueueWork(this)
    }
}
