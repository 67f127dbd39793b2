package com.instacart.client

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.instacart.design.inputs.Input
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.persistence.ICConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubs.server.BackendStandIn

/**
 * The app's own start, signed out, for the sign-in job tests: ICApplication (the start test's
 * application) pointed at the backend stand-in through its "Custom" server setting, no token, then
 * the launcher activity ICMainActivity. [next] follows the activities that the current one starts.
 * Use with @Config(application = ICAppStartTest.StartApplication::class) and close() in @After.
 */
class SignedOutApp(prepare: BackendStandIn.() -> Unit = {}) : AutoCloseable {
  val backend = BackendStandIn().apply(prepare)
  val app = RuntimeEnvironment.getApplication() as ICApplication
  val baseUrl: String = backend.start()
  val configuration = ICConfiguration(app, "configuration")
  var current: Activity

  init {
    configuration.apply {
      serverName = "Custom"
      preferencesWrapper.putString("custom_server", baseUrl)
      setGraphEndpointName("Custom")
      setCustomGraphEndpoint(baseUrl)
    }
    app.rebuildAppComponent()
    current = Robolectric.buildActivity(ICMainActivity::class.java,
      Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ICMainActivity::class.java)).setup().get()
  }

  /** Follows the launcher to the auth home (signed-out flow, then the native auth) and waits for its buttons. */
  fun toAuthHome(): SignedOutApp = apply {
    next(ICAuthV3Activity::class.java)
    next(ICAuthV4Activity::class.java)
    awaitTexts { it.containsAll(listOf("Log in", "Sign up")) }
  }

  /** Builds the activity that the current one started (checking its class), which becomes current. */
  fun next(expected: Class<out Activity>, ms: Long = 15_000): Activity {
    var intent: Intent? = null
    SignedInApp.await(ms) { shadowOf(current).nextStartedActivity?.also { intent = it } != null }
    assertNotNull("${current::class.java.simpleName} started no activity", intent)
    assertEquals(expected.name, intent!!.component?.className)
    val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
    current = Robolectric.buildActivity(type, intent).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return current
  }

  /** The visible texts of the current activity once [done] holds for them (up to [ms]). */
  fun awaitTexts(ms: Long = 15_000, done: (List<String>) -> Boolean) = SignedInApp.awaitTexts({ current.window.decorView }, ms, done)

  /** Clicks the view showing [text] as a finger does, once it is whole on the window: a drawer slides in as the clock moves on. */
  fun click(text: String): Boolean {
    SignedInApp.await(3_000) {
      SignedInApp.findText(current.window.decorView, text).let { it == null || whole(it) }.also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }
    return SignedInApp.click(current.window.decorView, text)
  }

  private fun whole(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height && it.width() == view.width }

  /** The visible views under the current activity's window that [match]. */
  fun views(match: (View) -> Boolean): List<View> = all(current.window.decorView).filter { it.isShown && match(it) }

  /** Clicks the view described (content description) as [description]. */
  fun clickDescribed(description: String): Boolean =
    views { it.contentDescription?.toString() == description }.firstOrNull()?.let { SignedInApp.press(it) } ?: false

  /** Types [text] into the edit field hinted [hint] (or inside the input hinted so). */
  fun type(hint: String, text: String): Boolean {
    val field = views { it is EditText && (it.hint?.toString() == hint || ancestors(it).any { p -> (p as? Input)?.hint == hint }) }
      .firstOrNull() as EditText? ?: return false
    field.requestFocus()
    field.setText(text)
    shadowOf(Looper.getMainLooper()).idle()
    return true
  }

  /**
   * On a log-in form with [email] entered: a wrong password is refused with the server's message and
   * stores no token; then [password] opens the store for that user.
   */
  fun logInAfterAWrongPassword(email: String, password: String) {
    assertTrue(type("Password", "wrong-pass"))
    click("Continue")
    SignedInApp.await { ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(SignedInApp.texts(dialog.window!!.decorView).contains("Wrong email or password"))
    SignedInApp.click(dialog.window!!.decorView, "Ok")
    assertEquals("", configuration.accessToken.orEmpty())

    type("Password", password)
    click("Continue")
    next(ICMainActivity::class.java)
    val main = awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals(email, backend.store.userByToken(configuration.accessToken)?.email)
  }

  private fun ancestors(view: View): Sequence<View> = generateSequence(view.parent as? View) { it.parent as? View }

  private fun all(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

  override fun close() {
    ICAppStartTest.StartApplication.awaitAppThreads()
    backend.close()
  }
}
