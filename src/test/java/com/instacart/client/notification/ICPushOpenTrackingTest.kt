package com.instacart.client.notification

import android.content.Intent
import android.net.Uri
import com.instacart.client.ICAppStartTest
import com.instacart.client.ICApplication
import com.instacart.client.ICMainActivity
import com.instacart.client.api.analytics.ICAnalyticsFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tapped push opens the main activity on the push's link and tracks the open with the push's
 * payload; the Braze receiver tracks Braze pushes' open, receipt and dismissal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICPushOpenTrackingTest {

  @After
  fun quiet() {
    ICAnalyticsFlags.LOGGING_ENABLED = false
    ICAnalyticsFlags.VERBOSE_LOGGING_ENABLED = false
    ICAppStartTest.StartApplication.awaitAppThreads()
  }

  @Test
  fun pushOpensTheAppOnItsLinkAndEventsAreTracked() {
    ICAnalyticsFlags.LOGGING_ENABLED = true
    ICAnalyticsFlags.VERBOSE_LOGGING_ENABLED = true
    val app = RuntimeEnvironment.getApplication() as ICApplication
    val analytics = app.daggerManager.applicationComponent.analyticsService()

    // The tap the notification controller builds: the push's link and payload.
    val tap = Intent(app, ICPushOpenBroadcastReceiver::class.java)
      .setAction("app.shop.OPEN_PUSH").setData(Uri.parse("shopapp://orders/42")).putExtra("order_id", "42")
    ICPushOpenBroadcastReceiver().onReceive(app, tap)

    val opened = shadowOf(app).nextStartedActivity
    assertEquals(ICMainActivity::class.java.name, opened.component!!.className)
    assertEquals(Intent.ACTION_VIEW, opened.action)
    assertEquals(Uri.parse("shopapp://orders/42"), opened.data)

    val braze = ICBrazePushBroadcastReceiver()
    listOf("APPBOY_NOTIFICATION_OPENED", "APPBOY_PUSH_RECEIVED", "APPBOY_PUSH_DELETED", "OTHER").forEach {
      braze.onReceive(app, Intent("com.instacart.client.starmarket.intent.$it"))
    }

    val logs = analytics.debugLogs().blockingFirst().toList()
    val props = logs.map { log -> log.eventName to log.properties.associate { it.key to it.value } }
    assertEquals(listOf("push.open", "push.open", "push.receive", "push.dismiss"), props.map { it.first }.filter { it.startsWith("push.") })
    assertEquals("42", props.first { it.first == "push.open" }.second["order_id"])
    assertEquals("true", props.first { it.first == "push.receive" }.second["is_background"])
  }
}
