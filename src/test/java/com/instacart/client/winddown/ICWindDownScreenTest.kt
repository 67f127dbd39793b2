package com.instacart.client.winddown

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
 * The wind-down notice: opened from the signed-in main screen, it says the user's store is leaving and
 * offers the other store at the user's postal code; its switch button dismisses the notice at the
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICWindDownScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theNoticeOffersAnotherStoreAndSwitchingDismissesIt() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.Contract(ICWindDownContract("retailer_wind_down")))

    val page = { app.main.supportFragmentManager.findFragmentByTag("wind-down-screen")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Shop Corner Market" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Green Grocer is leaving", "Choose another store", "Shop Corner Market")))

    assertTrue(SignedInApp.click(page()!!, "Shop Corner Market"))
    assertTrue(SignedInApp.await { app.user.windDownDismissed })
  }
}
