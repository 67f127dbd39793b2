package com.instacart.client.infotray

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The info tray: routed from the signed-in main screen to the store's delivery-fee tray, it shows the
 * tray's copy from the stand-in (the store's lowest delivery fee) and its button closes the tray; an
 * unknown store's tray shows the error with its retry.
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
    // Its close button, at the tray's top end over the rows, closes it too.
    app.routeTo(ICAppRoute.InfoTray("store/green-grocer/delivery_fees"))
    SignedInApp.awaitTexts(tray) { "Got it" in it }
    assertTrue(SignedInApp.press(tray()!!.findViewById(R.id.ic__info_tray_close)))
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("info tray") == null })

    // An unknown store's tray shows the error with its retry.
    app.routeTo(ICAppRoute.InfoTray("store/no-such-store/delivery_fees"))
    val error = app.main.getString(R.string.il__text_generic_error)
    val failed = SignedInApp.awaitTexts(tray) { error in it }
    assertTrue(failed.toString(), error in failed)
    assertTrue(tray()!!.findViewById<View>(R.id.ic__core_button_retry)!!.isShown)
  }
}
