package com.instacart.client.account.addcreditcard

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.starmarket.R
import com.stripe.android.view.CardMultilineWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Add credit card, opened from the account menu's payment methods ("Add payment" under Cards): a card typed in the form is tokenized by the payment service (its stand-in) and
 * saved at the backend with the user's address for billing; the form closes and the payment methods list the card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAccountAddCreditCardScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun savedCardIsListed() {
    val main = app.main
    val root = { main.window.decorView }
    val payments = main.getString(R.string.ic__account_text_menupaymentmethods)
    AccountScreens.openFromMenu(app, payments)
    val add = main.getString(R.string.ic__checkout_text_add_payment)
    assertTrue(AccountScreens.awaitTexts(root) { "Cards" in it && add in it }.toString(), AccountScreens.click(root(), add))
    val form = { main.supportFragmentManager.findFragmentByTag("account add credit card")?.view }
    assertTrue(AccountScreens.await { form()?.findViewById<View>(R.id.ic__core_button_save)?.isShown == true })
    form()!!.findViewById<CardMultilineWidget>(R.id.ic__account_card_input)!!.apply {
      setCardNumber("4242424242424242")
      setExpiryDate(12, 2030)
      setCvcCode("123")
    }
    assertTrue(AccountScreens.await { form()!!.findViewById<View>(R.id.ic__core_button_save)!!.isEnabled })
    assertTrue(AccountScreens.press(form()!!.findViewById(R.id.ic__core_button_save)!!))
    assertTrue(AccountScreens.await { app.user.cards.isNotEmpty() && form() == null })
    assertEquals(listOf("visa" to "4242"), app.user.cards.map { it.brand to it.lastFour })

    val shown = AccountScreens.awaitTexts(root) { "visa 4242" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Cards", "visa 4242")))
  }
}
