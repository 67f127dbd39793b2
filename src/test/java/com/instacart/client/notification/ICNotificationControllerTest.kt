package com.instacart.client.notification

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.ICAppInfo
import com.instacart.client.configuration.ICApiUrlInterface
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A received order push becomes a notification on its channel; tapping it broadcasts the push's
 * payload and link to the push-open receiver.
 */
@RunWith(RobolectricTestRunner::class)
class ICNotificationControllerTest {

  @Test
  fun orderPushIsShownAndItsTapCarriesThePayload() {
    val app = RuntimeEnvironment.getApplication()
    val controller = controller()

    controller.show(42, mapOf(
      "alert" to "Your shopper is on the way", "title" to "Order update", "channel" to "order_updates",
      "order_id" to "42", "url" to "shopapp://orders/42"
    ))

    val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val notification = shadowOf(manager).getNotification(42)
    assertEquals("order_updates", notification.channelId)
    assertEquals(NotificationCompat.PRIORITY_HIGH, notification.priority)
    assertEquals("Order update", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
    assertEquals("Your shopper is on the way", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

    val tap = shadowOf(notification.contentIntent).savedIntent
    assertEquals(ICPushOpenBroadcastReceiver::class.java.name, tap.component!!.className)
    assertEquals("app.shop.OPEN_PUSH", tap.action)
    assertEquals(Uri.parse("shopapp://orders/42"), tap.data)
    assertEquals("42", tap.getStringExtra("order_id"))
    assertEquals(true, shadowOf(notification.contentIntent).isBroadcast)
  }

  @Test
  fun tappingAnOlderOrderPushCarriesItsOwnPayload() {
    val app = RuntimeEnvironment.getApplication()
    val controller = controller()

    controller.show(41, mapOf(
      "alert" to "Your order has been delivered", "title" to "Order update", "channel" to "order_updates",
      "order_id" to "41"
    ))
    controller.show(42, mapOf(
      "alert" to "Your shopper is on the way", "title" to "Order update", "channel" to "order_updates",
      "order_id" to "42"
    ))

    val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val first = shadowOf(shadowOf(manager).getNotification(41).contentIntent).savedIntent
    assertEquals("41", first.getStringExtra("order_id"))
    assertEquals("Your order has been delivered", first.getStringExtra("alert"))
  }

  private fun controller(): ICNotificationController {
    val appInfo = ICAppInfo(
      "app.shop", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    val urls = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICApiUrlInterface::class.java)) { _, _, _ -> null } as ICApiUrlInterface
    return ICNotificationController(RuntimeEnvironment.getApplication(), ObjectMapper(), urls, appInfo)
  }
}
