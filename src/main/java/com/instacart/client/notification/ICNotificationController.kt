/*
 * Builds and posts push notifications from a string-keyed payload, and creates PendingIntents for
 * server-sent actions. show reads the text, title, channel and optional image URL from the
 * payload, and the channel picks a priority from the companion map. Without an image, the
 * notification is built and posted at once. With one, a coroutine loads the bitmap on the IO
 * dispatcher through loadImage, then builds and posts on Main. Both paths attach a tap intent
 * through addIntent, and every PendingIntent made here shares pendingIntentFlags.
 */
package com.instacart.client.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.ICAppInfo
import com.instacart.client.ICMainActivity
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.logging.ICLog
import com.instacart.client.pickup.live.ICLocationForegroundService
import com.instacart.client.starmarket.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ICNotificationController(
    internal val application: Context,
    private val objectMapper: ObjectMapper,
    private val apiUrlService: ICApiUrlInterface,
    private val appInfo: ICAppInfo
) {
    /**
     * FLAG_IMMUTABLE is only added on API levels above LOLLIPOP_MR1, where that flag exists.
     * FLAG_UPDATE_CURRENT keeps a matching PendingIntent but replaces its extras with the newest
     * ones.
     */
    private val pendingIntentFlags = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    } else {
        PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * Suspends until Coil's image loader finishes the request. It returns a bitmap only for a
     * successful BitmapDrawable result. Any other drawable type, an error or any other result
     * gives null, so callers must accept a missing image.
     */
    private suspend fun loadImage(data: String): Bitmap? {
        val request = ImageRequest.Builder(application)
            .data(data)
            .build()
        val value = request.context.imageLoader.execute(request)
        return when (value) {
            is SuccessResult -> {
                when (val drawable = value.drawable) {
                    is BitmapDrawable -> drawable.bitmap
                    else -> {
                        ICLog.e("expected a BitmapDrawable, got ${drawable::class.qualifiedName}")
                        null
                    }
                }
            }
            is ErrorResult -> {
                ICLog.d("failed to load url $data, ${value.throwable.message}")
                null
            }
            else -> null
        }
    }

    private fun addIntent(notificationBuilder: NotificationCompat.Builder, data: Map<String, String>): NotificationCompat.Builder {
        val intent = Intent()
        // The action is namespaced by the application id, as in "<applicationId>.OPEN_PUSH", and
        // setClass makes the intent explicit for ICPushOpenBroadcastReceiver.
        intent.action = appInfo.applicationId + ".OPEN_PUSH"
        intent.setClass(application, ICPushOpenBroadcastReceiver::class.java)
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        // Every payload entry becomes a string extra, so the receiver sees the same keys that show
        // read.
        for (entry in data.entries) {
            intent.putExtra(entry.key, entry.value)
        }

        // A "url" entry also becomes the intent's data URI. If parsing throws, the error is logged
        // and the intent is still sent without data.
        data["url"]?.also { url ->
            try {
                intent.data = Uri.parse(url)
            } catch (e: Exception) {
                ICLog.e(e)
            }
        }

        // The request code is derived from the payload, so notifications with different payloads
        // keep separate PendingIntents and their own extras.
        notificationBuilder.setContentIntent(
            PendingIntent.getBroadcast(
                application,
                data.hashCode(),
                intent,
                pendingIntentFlags
            )
        )

        return notificationBuilder
    }

    /**
     * Declared so Java callers see that serializing the action in the stop_location_tracking
     * branch can throw.
     */
    @Throws(JsonProcessingException::class)
    fun getPendingIntentForAction(action: ICAction): PendingIntent? {
        // Destructures the action into its type string and its payload object.
        val (type, actionData) = action
        // Any type not listed here yields null, so callers get no PendingIntent for it.
        return when (type) {
            "navigate_to_pickup_status" -> {
                // This cast assumes this type always carries ICNavigateToSkeletonContainerData.
                // Any other payload throws ClassCastException.
                val data = actionData as ICNavigateToSkeletonContainerData
                val intent = data.run {
                    Intent(application, ICMainActivity::class.java).apply {
                        // For a container path "abc", this opens getFullUrl("/store/abc") in
                        // ICMainActivity.
                        this.data = Uri.parse(apiUrlService.getFullUrl("/store/${container.path}"))
                    }
                }
                PendingIntent.getActivity(
                    application,
                    0,
                    intent,
                    pendingIntentFlags
                )
            }
            "stop_location_tracking" -> {
                val intent = Intent(application, ICLocationForegroundService::class.java).apply {
                    // The whole action is passed to the service as JSON under this extra key.
                    putExtra("stop sharing location", objectMapper.writeValueAsString(action))
                }
                // Request code 0 with a fixed target means repeated calls reuse one PendingIntent,
                // whose extra is overwritten under FLAG_UPDATE_CURRENT.
                PendingIntent.getService(
                    application,
                    0,
                    intent,
                    pendingIntentFlags
                )
            }

            else -> null
        }
    }

    /**
     * Posting with an id already shown replaces that notification.
     */
    fun show(id: Int, data: Map<String, String>) {
        // A missing "alert" or "title" becomes an empty string rather than skipping the
        // notification.
        val notificationText = data["alert"] ?: ""
        val contentTitle = data["title"] ?: ""
        val badgeCount = data["badge"]?.toIntOrNull()
        val channelId = data["channel"] ?: "sales_promotions"
        // getValue honours withDefault. "order_updates" gives PRIORITY_HIGH, and an unlisted
        // channel such as "other" falls back to PRIORITY_DEFAULT instead of throwing.
        val priority = notificationPriority.getValue(channelId)

        val imageUrl = data["image-attachment-url"]
        // Image notifications are built and posted asynchronously once the image has loaded
        val notification = if (imageUrl != null) {
            // show returns before the image loads, and this coroutine posts the notification
            // itself later.
            GlobalScope.launch(Dispatchers.Main) {
                // A null bitmap from a failed load still produces a posted notification, just
                // without a picture.
                val bigPictureBitmap = withContext(Dispatchers.IO) { loadImage(imageUrl) }
                val notification = NotificationCompat.Builder(application, channelId)
                    .apply {
                        this.priority = priority
                        color = ContextCompat.getColor(
                            application,
                            R.color.ic__branding_action
                        )
                        setSound(
                            RingtoneManager.getDefaultUri(
                                RingtoneManager.TYPE_NOTIFICATION
                            )
                        )
                        setSmallIcon(R.drawable.ic__core_ic_whitelogo)
                        setLargeIcon(bigPictureBitmap)
                        setContentText(notificationText)
                        setContentTitle(contentTitle)
                        setStyle(
                            NotificationCompat.BigPictureStyle().bigPicture(
                                bigPictureBitmap
                            )
                        )
                        setAutoCancel(true)
                        addIntent(this, data)
                    }
                    .build()
                NotificationManagerCompat.from(application).notify(id, notification)
            }
            // Returning null stops the synchronous notify below from running for image
            // notifications.
            null
        } else {
            NotificationCompat.Builder(application, channelId)
                .apply {
                    this.priority = priority
                    color = ContextCompat.getColor(
                        application,
                        R.color.ic__branding_action
                    )

                    setDefaults(Notification.DEFAULT_ALL)
                    setSound(
                        RingtoneManager.getDefaultUri(
                            RingtoneManager.TYPE_NOTIFICATION
                        )
                    )
                    setSmallIcon(R.drawable.ic__core_ic_whitelogo)
                    setContentTitle(contentTitle)
                    setContentText(notificationText)
                    // BigTextStyle repeats the alert so long text can expand in the shade.
                    setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
                    setAutoCancel(true)
                    addIntent(this, data)
                    addIntent(this, data)
                }
                .build()
        }

        // Only the text-only path reaches this notify, because the image path yields null here.
        notification?.also {
            NotificationManagerCompat.from(application).notify(id, it)
        }
    }

    companion object {
        /**
         * Keyed by the payload's "channel" value. On Android 7.1 and lower this priority takes
         * effect, while on 8.0 and later the channel's importance governs instead.
         */
        val notificationPriority = mapOf(
            "order_updates" to NotificationCompat.PRIORITY_HIGH,
            "sales_promotions" to NotificationCompat.PRIORITY_DEFAULT,
            "location_sharing" to NotificationCompat.PRIORITY_DEFAULT
        ).withDefault { NotificationCompat.PRIORITY_DEFAULT }
    }
}
