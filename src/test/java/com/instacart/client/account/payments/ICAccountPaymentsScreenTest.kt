package com.instacart.client.account.payments

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/** Payment methods, opened from the account menu, list the stand-in's saved cards under their categories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAccountPaymentsScreenTest {
  private val app = SignedInApp { user -> user.cards += BackendStore.Card("cc-1", "visa", "4242") }

  @After fun stop() = app.close()

  @Test fun listsTheSavedCards() {
    val main = app.main
    val root = { main.window.decorView }
    val payments = main.getString(R.string.ic__account_text_menupaymentmethods)
    AccountScreens.openFromMenu(app, payments)
    val shown = AccountScreens.awaitTexts(root) { "EBT SNAP" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Cards", "visa 4242", "EBT SNAP")))
  }
}
