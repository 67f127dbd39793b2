package com.instacart.client.api.analytics.ahoy

import android.app.Activity
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.authv4.AuthV4Backend
import com.instacart.library.ILActivityCounter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Ahoy visit tracking as the app wires it (a listener of the activity counter): once a screen has
 * started, the visit is registered with the backend stand-in, and a link's referral that came
 * earlier follows it.
 */
@RunWith(RobolectricTestRunner::class)
class ICAhoyServiceTest {
  private val server = AuthV4Backend()
  private val app = RuntimeEnvironment.getApplication()
  private val appInfo = ICAppInfo(
    "app", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
    false, false, false, false, false, false, false, "", "", 30
  )
  private val ahoy = ICAhoyService(app, server.rest, appInfo, ICDeviceInfo("Pixel", "15", false, "uuid-1"))
  private val counter = ILActivityCounter().also {
    it.firstActivityStartedListeners.add(ahoy)
    it.addLastActivityStoppedListener(ahoy)
    app.registerActivityLifecycleCallbacks(it)
  }

  @After fun stop() {
    app.unregisterActivityLifecycleCallbacks(counter)
    server.close()
  }

  @Test(timeout = 30000) fun theVisitIsRegisteredOnceAndTheReferralFollowsIt() {
    val store = server.backend.store
    ahoy.updateWithReferringParameters(mapOf("utm_source" to "newsletter"), "instacart://store/1", null, null)
    Robolectric.buildActivity(Activity::class.java).setup()

    val token = ahoy.visit
    assertEquals(token, ahoy.visit)
    while (store.visitUpdates.isEmpty()) Thread.sleep(10)

    assertEquals(listOf(token), store.visits.map { it["visit_token"] })
    assertEquals(ahoy.visitorToken, store.visits.single()["visitor_token"])
    assertEquals(listOf(mapOf("utm_source" to "newsletter", "landing_page" to "instacart://store/1")), store.visitUpdates.toList())
  }
}
