package com.instacart.client.retailerinfo

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Retailer info: on the Store tab of the signed-in main screen, a click on the store's next delivery
 * window opens the store's information page, with what the stand-in says about the store and its
 * delivery hours, those of one day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICRetailerInfoScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theDeliveryWindowRowOpensTheStoresInformation() {
    app = SignedInApp()
    val root = { app.main.window.decorView }
    val window = Regex("\\d+:\\d\\d [AP]M - \\d+:\\d\\d [AP]M")
    val store = SignedInApp.awaitTexts(root) { texts -> texts.any { window.matches(it) } }
    assertTrue(SignedInApp.click(root(), store.first { window.matches(it) }))

    val page = { app.main.supportFragmentManager.findFragmentByTag("retailer info")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Delivery hours" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("About Green Grocer", "Delivery", "Delivery hours", "Today")))
    // The day's hours end after they start (the next windows may already fall on the next day).
    val (opens, closes) = shown.first { window.matches(it) }.split(" - ").map { LocalTime.parse(it, DateTimeFormatter.ofPattern("h:mm a", Locale.US)) }
    assertTrue(shown.toString(), closes.isAfter(opens))
  }
}
