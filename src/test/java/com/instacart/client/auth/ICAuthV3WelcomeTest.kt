package com.instacart.client.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.instacart.client.ICAppStartTest
import com.instacart.client.ICApplication
import com.instacart.client.persistence.ICConfiguration
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendStandIn

/**
 * The server-driven sign-in flow: when the backend's logged-out layout keeps V4 off ("control"),
 * the V3 activity stays and shows the welcome step of the "next_gen/authenticate" container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthV3WelcomeTest {
  private val backend = BackendStandIn()

  @After
  fun stop() {
    ICAppStartTest.StartApplication.awaitAppThreads()
    backend.close()
  }

  @Test
  fun withV4OffTheWelcomeContainerShowsItsValuesAndButtons() {
    val app = RuntimeEnvironment.getApplication() as ICApplication
    backend.store.authV4Variant = "control"
    val baseUrl = backend.start()
    ICConfiguration(app, "configuration").apply {
      serverName = "Custom"
      preferencesWrapper.putString("custom_server", baseUrl)
      setGraphEndpointName("Custom")
      setCustomGraphEndpoint(baseUrl)
    }
    app.rebuildAppComponent()

    val auth = Robolectric.buildActivity(ICAuthV3Activity::class.java, Intent(app, ICAuthV3Activity::class.java)).setup().get()
    var shown = emptyList<String>()
    for (i in 0 until 100) {
      shadowOf(Looper.getMainLooper()).idle()
      shown = views(auth.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }
      if (shown.contains("Sign up")) break
      Thread.sleep(100)
    }

    assertTrue(shown.toString(), shown.containsAll(listOf("Groceries delivered in as little as 1 hour", "Log in", "Sign up")))
    // Loaded: no spinner left over the screen.
    assertTrue(views(auth.window.decorView).none { it is ProgressBar && it.isShown })
    // The flow stays here: no hand-off to the native (V4) auth.
    assertNull(shadowOf(auth).nextStartedActivity)
  }

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
