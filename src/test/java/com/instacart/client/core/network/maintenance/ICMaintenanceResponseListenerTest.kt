package com.instacart.client.core.network.maintenance

import android.app.Activity
import com.instacart.client.api.cart.v3.ICCartV3Api
import com.instacart.client.authv4.AuthV4Backend
import com.instacart.library.network.ILServerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * While the app is in the foreground, a call that the server answers with its outage notice (503
 * with an error module) opens the maintenance screen with that notice.
 */
@RunWith(RobolectricTestRunner::class)
class ICMaintenanceResponseListenerTest {
  private val server = AuthV4Backend()

  @After fun stop() = server.close()

  @Test(timeout = 30000)
  fun outageAnswerOpensTheMaintenanceScreen() {
    val app = RuntimeEnvironment.getApplication()
    val listener = ICMaintenanceResponseListener(app, ILServerManager(), ICMaintenanceModeUseCase(server.rest))
    listener.onFirstActivityStarted(Robolectric.buildActivity(Activity::class.java).get())

    server.backend.store.maintenance = mapOf(
      "title" to "We'll be right back",
      "description_lines" to listOf("We're updating the store.", "Try again soon."),
      "primary_action" to mapOf("label" to "Try again")
    )
    server.rest.createRequest(ICCartV3Api::class) { fetchCarts() }.onErrorComplete().blockingGet()

    val opened = shadowOf(app).nextStartedActivity
    assertEquals(ICMaintenanceActivity::class.java.name, opened.component!!.className)
    assertEquals(
      ICMaintenanceRenderModel(listOf("We're updating the store.", "Try again soon."), "", "Try again", "We'll be right back"),
      opened.getParcelableExtra<ICMaintenanceRenderModel>("error module")
    )

    // Once the app is in the background, outage answers no longer open it.
    listener.onLastActivityStopped(Robolectric.buildActivity(Activity::class.java).get())
    server.rest.createRequest(ICCartV3Api::class) { fetchCarts() }.onErrorComplete().blockingGet()
    assertNull(shadowOf(app).nextStartedActivity)
  }
}
