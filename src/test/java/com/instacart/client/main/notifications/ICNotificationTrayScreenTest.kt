package com.instacart.client.main.notifications

import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.browse.notification.ICStaticNotificationView
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-app notification tray of the main screen: notices that the server adds while the store page
 * is open show there (standing and timed), at the bottom; a finger swiping the standing one away
 * tells the server, which drops it, and a finger on the timed one's action follows it. Shown
 * together, each notice's action takes its own finger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICNotificationTrayScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  private fun notice(id: String, durationType: String, text: String, action: String? = null, then: Map<String, Any> = mapOf("type" to "navigate_to_referral")) = mapOf("type" to "order_update", "data" to mapOf(
    "duration_type" to durationType, "duration" to 60_000,
    "dismissal_params" to mapOf("id" to id),
    "formatted_message" to mapOf("strings" to listOf(mapOf("value" to text))),
    "toast_actions" to listOfNotNull(action?.let { mapOf("label" to it, "action" to then) })
  ))

  /** Has the server ask the app, through the user's real-time document, to fetch its notices. */
  private fun fetchNotices() {
    FirebaseFirestore.getInstance(FirebaseApp.getInstance("user-${app.user.id}")).document("users/${app.user.id}/actions/background")
      .set(mapOf("serialized_at_ms" to System.currentTimeMillis(), "action" to mapOf("type" to "background_actions/fetch_notifications")))
  }

  /** Drags [view] to the right by a finger from its middle, and lets go. */
  private fun swipe(view: View) {
    val at = Rect().also { view.getGlobalVisibleRect(it) }
    val (x, y) = at.exactCenterX() to at.exactCenterY()
    val time = SystemClock.uptimeMillis()
    val root = view.rootView
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    for (step in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x + step * 20, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x + 200, y, 0))
  }

  @Test
  fun noticesShowOnTheStorePageAndADismissalReachesTheServer() {
    app = SignedInApp()
    val root = { app.main.window.decorView }
    // The notices come while the store page is open: the server adds them and asks the app,
    // through the user's real-time document, to fetch them.
    app.user.toasts += notice("n-1", "persistent", "Your order is on its way")
    app.user.toasts += notice("n-2", "transient", "Delivery in 15 minutes", action = "Invite a friend")
    fetchNotices()
    val both = listOf("Your order is on its way", "Delivery in 15 minutes")
    assertTrue(SignedInApp.texts(root()).toString(), app.awaitFrames { SignedInApp.texts(root()).containsAll(both) })

    // A finger swipes the standing notice away; the timed one's action opens the referral page.
    val standing = root().findViewById<ICStaticNotificationView>(R.id.ic__notificationstripe_view_static)
    assertTrue("the notices sit under the store's header", IntArray(2).also { standing.getLocationInWindow(it) }[1] >= root().findViewById<View>(R.id.ds_appbar).height)
    swipe(standing)
    assertTrue(app.awaitFrames { app.user.toasts.none { it["data"].toString().contains("n-1") } })
    assertTrue(app.awaitFrames { standing.visibility == View.GONE })
    val (timed, tabs) = listOf(R.id.ic__notificationstripe_view_timed, R.id.tabs_card_view).map { root().findViewById<View>(it) }
    val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
    assertTrue("the timed notice lies above the tab bar", app.awaitFrames { top(timed) + timed.height <= top(tabs) })
    assertTrue(SignedInApp.click(root(), "Invite a friend"))
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("referral")?.isVisible == true })
  }

  @Test
  fun aTimedAndAStandingNoticeShownTogetherEachTakeTheirOwnPress() {
    app = SignedInApp()
    val root = { app.main.window.decorView }
    app.user.toasts += notice("n-3", "persistent", "Your order is packed", action = "Track", then = mapOf("type" to "navigate_to_url", "data" to mapOf("url" to "https://shop.example/track/3")))
    app.user.toasts += notice("n-4", "transient", "Driver is 5 minutes away", action = "Invite a friend")
    fetchNotices()
    val both = listOf("Your order is packed", "Track", "Driver is 5 minutes away", "Invite a friend")
    assertTrue(SignedInApp.texts(root()).toString(), app.awaitFrames { SignedInApp.texts(root()).containsAll(both) })

    // With both shown, a finger on each notice's action reaches that notice.
    assertTrue(SignedInApp.click(root(), "Track"))
    var opened: Intent? = null
    assertTrue(SignedInApp.await { shadowOf(app.main).nextStartedActivity?.also { opened = it } != null })
    assertEquals("https://shop.example/track/3", opened?.dataString)
    assertTrue(SignedInApp.click(root(), "Invite a friend"))
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("referral")?.isVisible == true })
  }
}
