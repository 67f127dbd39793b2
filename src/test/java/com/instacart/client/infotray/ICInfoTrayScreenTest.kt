package com.instacart.client.infotray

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
 * The info tray: routed from the signed-in main screen to the store's delivery-fee tray, it shows the
 * tray's copy from the stand-in (the store's lowest delivery fee) and its button closes the tray.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICInfoTrayScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theTrayShowsItsCopyAndItsButtonClosesIt() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.InfoTray("store/green-grocer/delivery_fees"))

    val tray = { app.main.supportFragmentManager.findFragmentByTag("info tray")?.view }
    val shown = SignedInApp.awaitTexts(tray) { "Got it" in it && "From $3.99" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Delivery fees at Green Grocer", "From $3.99", "Got it")))

    assertTrue(SignedInApp.click(tray()!!, "Got it"))
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("info tray") == null })
  }
}
