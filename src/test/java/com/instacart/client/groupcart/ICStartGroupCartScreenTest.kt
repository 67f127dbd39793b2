package com.instacart.client.groupcart

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starting a group cart: routed from the signed-in main screen, the presentation shows the
 * stand-in's cart info (its title, each point and the start button).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICStartGroupCartScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun startGroupCartShowsTheCartInfo() {
    app.routeTo(ICAppRoute.StartGroupCart)
    val page = { app.main.supportFragmentManager.findFragmentByTag("presentation start group cart")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Start a group cart" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Shop together at Green Grocer", "Invite people",
      "Share a link so others can add items", "Check out once", "Start a group cart")))
  }
}
