package com.instacart.client.authv4.sso

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.instacart.client.ICMainActivity
import com.instacart.client.SignedInApp
import com.instacart.client.SignedOutApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The sign-in SDKs' screens (Google's, Facebook's, a partner's page), which can't run here: the
 * screen that the app starts for a result answers with the provider's token, as those screens hand
 * it back ("token_or_id").
 */
object SsoProvider {
  /**
   * Clicks [button] on the current screen, checks that it started [expected] for a result, answers
   * with [token], and follows the app to the signed-in ICMainActivity. Returns the provider's start.
   */
  fun signIn(app: SignedOutApp, button: String, expected: Class<out Activity>, token: String): Intent {
    // The button's loading dots loop while the provider's screen is open: frames run only as the clock moves.
    ShadowChoreographer.setPaused(true)
    val activity = app.current
    // Starts for a result made before (the signed-out flow's own) are not the provider's.
    while (shadowOf(activity).nextStartedActivityForResult != null) continue
    app.click(button)
    var started: Intent? = null
    // A finger's tap in a list shows its pressed state before the click: the clock moves on meanwhile.
    SignedInApp.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shadowOf(activity).nextStartedActivityForResult?.also { started = it.intent } != null }
    assertNotNull("no sign-in screen started", started)
    assertEquals(expected.name, started!!.component?.className)
    shadowOf(activity).nextStartedActivity // the same start, in the list of all starts
    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("token_or_id", token))
    app.next(ICMainActivity::class.java)
    ShadowChoreographer.setPaused(false)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return started!!
  }
}
