package com.instacart.client.alternateretailer

import android.os.Looper
import android.widget.Button
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Store switching: the alternate store link opens, from the signed-in main screen, the modal that suggests
 * the other store at the user's postal code; its button switches the user's store at the stand-in, and the
 * main screen then shows that store's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAlternateRetailerScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theSuggestedStoreIsSwitchedToAndShown() {
    app = SignedInApp()
    app.main.router.openUrl("/store/alternate_retailer")
    shadowOf(Looper.getMainLooper()).idle()

    val modal = { app.main.supportFragmentManager.findFragmentByTag("alternate retailer modal")?.view }
    val shown = SignedInApp.awaitTexts(modal) { "Try Corner Market" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Try Corner Market", "Snacks and Beverages delivered from Corner Market")))

    assertTrue(SignedInApp.await { modal()?.findViewById<Button>(R.id.ic__button) != null })
    SignedInApp.press(modal()!!.findViewById<Button>(R.id.ic__button)!!)
    assertTrue(SignedInApp.await { app.user.retailerId == "2" })
    val store = SignedInApp.awaitTexts({ app.main.window.decorView }) { "Sea Salt Potato Chips" in it }
    assertTrue(store.toString(), store.containsAll(listOf("Corner Market", "Snacks", "Sea Salt Potato Chips")))
    assertEquals(null, modal())
  }
}
