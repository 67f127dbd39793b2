/*
 * Creates notification channels that play the default notification sound. It also reports, for
 * each known channel id, whether notifications on that channel can currently reach the user.
 */
package com.instacart.client.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.collection.ArrayMap
import androidx.core.app.NotificationManagerCompat

class ICChannelController(val context: Context) {

    /**
     * NotificationChannel exists only from API 26 (O), so callers must check the version before
     * calling. The channel name comes from the given string resource.
     */
    fun create(id: String, nameResId: Int, importance: Int, showBadge: Boolean): NotificationChannel {
        val channel = NotificationChannel(id, context.getString(nameResId), importance)
        channel.setShowBadge(showBadge)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // The sound is the system's default notification ringtone, played with notification usage
        // and sonification content attributes.
        val uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        channel.setSound(uri, audioAttributes)
        return channel
    }

    /**
     * A channel counts as enabled only if notifications are allowed app-wide and, on O and up, its
     * importance is not NONE. For example, with app-wide notifications on but "sales_promotions"
     * set to NONE, that key maps to false. With app-wide notifications off, every key maps to
     * false.
     */
    fun channelStatus(): Map<String, Boolean> {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val channelsEnabled = notificationManagerCompat.areNotificationsEnabled()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelStatusMap = ArrayMap<String, Boolean>()

        ALL_CHANNELS.forEach { channelId ->
            var channelEnabled = channelsEnabled
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = notificationManager.getNotificationChannel(channelId)
                channelEnabled = channel.importance != NotificationManager.IMPORTANCE_NONE &&
                    channelEnabled
            }
            channelStatusMap[channelId] = channelEnabled
        }
        return channelStatusMap
    }

    companion object {
        /**
         * These three ids are the only keys channelStatus reports.
         */
        val ALL_CHANNELS: List<String> = listOf("order_updates", "sales_promotions", "location_sharing")
    }
}
