package com.instacart.client.inspirationtab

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
 * The explore tab: routed from the signed-in main screen, it shows the recipes of the stand-in's
 * inspiration feed in feed order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICInspirationTabScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun exploreShowsTheRecipeFeed() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.ExploreTab())

    val page = { app.main.supportFragmentManager.fragments.lastOrNull()?.view }
    val shown = SignedInApp.awaitTexts(page) { "Egg Fried Rice" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Banana Bread", "Fruit Salad", "Egg Fried Rice")))
  }
}
