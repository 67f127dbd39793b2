package com.instacart.client.ujet

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.instacart.client.ICAppStartTest
import com.instacart.client.notification.ICPushListenerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push reaching the app's push service passes the support SDK's push hook first; with no support
 * session the hook takes none, and the app shows the push as its own notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICUjetPushTest {

  @After
  fun quiet() = ICAppStartTest.StartApplication.awaitAppThreads()

  @Test
  fun supportPushIsLeftToTheAppsNotifications() {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(ICPushListenerService::class.java).create().get()

    service.onMessageReceived(RemoteMessage(Bundle().apply {
      putString("title", "Support")
      putString("alert", "An agent replied to you")
      putString("channel", "order_updates")
    }))

    val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val shown = shadowOf(manager).allNotifications.single()
    assertEquals("order_updates", shown.channelId)
    assertEquals("Support", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
    assertEquals("An agent replied to you", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
  }
}
