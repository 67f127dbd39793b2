package com.instacart.client.itemdetail.container

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.instacart.client.ICAppStartTest
import com.instacart.client.ICApplication
import com.instacart.client.ICMainActivity
import com.instacart.client.main.ICAppRoute
import com.instacart.client.persistence.ICConfiguration
import org.junit.After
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
 * The legacy item page: a signed-in user's main screen, routed to an item by its id, opens the
 * item detail flow, which loads the item's container and shows its name and price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICItemDetailFlowTest {
  private val backend = BackendStandIn()

  @After
  fun stop() {
    ICAppStartTest.StartApplication.awaitAppThreads()
    backend.close()
  }

  @Test
  fun anItemIdOpensTheItemPageWithItsNameAndPrice() {
    val app = RuntimeEnvironment.getApplication() as ICApplication
    val baseUrl = backend.start()
    ICConfiguration(app, "configuration").apply {
      serverName = "Custom"
      preferencesWrapper.putString("custom_server", baseUrl)
      setGraphEndpointName("Custom")
      setCustomGraphEndpoint(baseUrl)
      accessToken = backend.store.signUp("ada@example.com", "password1", "Ada", "94105")
    }
    app.rebuildAppComponent()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ICMainActivity::class.java)
    val main = Robolectric.buildActivity(ICMainActivity::class.java, intent).setup().get()
    awaitTexts({ main.window.decorView }) { "Store" in it }

    main.router.routeTo(ICAppRoute.ItemById("1001"))

    // Only the item page's own views: the store beneath lists the same item.
    val page = { main.supportFragmentManager.findFragmentByTag("item detail fragment / 1001")?.view }
    val shown = awaitTexts(page) { "Bananas" in it && "$0.69" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Bananas", "1 lb", "$0.69")))
  }

  private fun awaitTexts(root: () -> View?, done: (List<String>) -> Boolean): List<String> {
    var shown = emptyList<String>()
    repeat(150) {
      shadowOf(Looper.getMainLooper()).idle()
      shown = root()?.let { texts(it) }.orEmpty()
      if (done(shown)) return shown
      Thread.sleep(100)
    }
    return shown
  }

  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
