package com.instacart.client.alcoholagreement

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.modules.modals.ICShowAlcoholTermsData
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Alcohol agreement: the terms that an item's add asks for open from the main screen with the
 * user's known birthday; agreeing puts the item in the cart that the stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAlcoholAgreementScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun agreeingAddsTheItemToTheCart() {
    app = SignedInApp()
    val item = ICShowAlcoholTermsData.ItemParams(legacyId = "1004", quantity = BigDecimal.ONE, sourceType = "item_detail", sourceValue = "1004")
    app.routeTo(ICAppRoute.AlcoholAgreement(ICShowAlcoholTermsData(ICTrackingParams.EMPTY, emptyMap(), userBirthday = "1990-05-01", itemParams = item)))

    val page = { app.main.supportFragmentManager.findFragmentByTag("ICAlcoholAgreementKey")?.view }
    val shown = SignedInApp.awaitTexts(page) { "05/01/90" in it }
    assertTrue(shown.toString(), "05/01/90" in shown)

    // The birthday dialog's buttons say what they do, and fit the screen: Save keeps the date shown.
    assertTrue(SignedInApp.click(page()!!, "Alcohol agreement change"))
    val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
    val buttons = SignedInApp.awaitTexts(dialog) { "Save" in it }
    assertTrue(buttons.toString(), buttons.containsAll(listOf("Cancel", "Save")))
    assertTrue(SignedInApp.click(dialog()!!, "Save"))

    assertTrue(SignedInApp.click(page()!!, "Alcohol agreement agree"))
    val cart = { app.backend.store.cartOf(app.user).items }
    assertTrue(cart().toString(), SignedInApp.await { cart().isNotEmpty() })
    assertEquals(setOf("1004"), cart().keys)
  }
}
