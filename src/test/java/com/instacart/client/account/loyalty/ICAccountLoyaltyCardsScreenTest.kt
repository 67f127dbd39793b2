package com.instacart.client.account.loyalty

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.molecules.Button
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Loyalty cards, opened as the account menu's item routes them, list the stand-in's programmes; a card number saved in a programme's form reaches the stand-in and closes the form; a refused one shows the stand-in's reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAccountLoyaltyCardsScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun savesACardNumber() {
    val root = { app.main.window.decorView }
    app.routeTo(ICAppRoute.Account(ICAppRoute.Account.MenuItem.LOYALTY_CARDS, isGuest = false, zipCode = null))
    val shown = AccountScreens.awaitTexts(root) { "Bulk Barn" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Green Grocer", "Corner Market", "Bulk Barn")))

    assertTrue(AccountScreens.click(root(), "Green Grocer"))
    val form = AccountScreens.awaitTexts(root) { "Green Grocer Rewards" in it }
    assertTrue(form.toString(), "Enter the number on the back of your card" in form)
    // A refused number shows the stand-in's reason and stores nothing.
    root().findViewById<Input>(R.id.input)!!.text = "GG/40"
    assertTrue(AccountScreens.press(root().findViewById<Button>(R.id.save)!!))
    val refused = AccountScreens.awaitTexts(root) { "Please enter a valid card number" in it }
    assertTrue(refused.toString(), "Please enter a valid card number" in refused && app.user.loyaltyCards.isEmpty())
    root().findViewById<Input>(R.id.input)!!.text = "4000123"
    assertTrue(AccountScreens.press(root().findViewById<Button>(R.id.save)!!))
    assertTrue(AccountScreens.await { app.user.loyaltyCards["1"] != null })
    assertEquals("4000123", app.user.loyaltyCards["1"])
    // Saved, the form closes and the programme's row offers a change.
    val change = app.main.getString(R.string.il__text_change)
    val list = AccountScreens.awaitTexts(root) { change in it && "Enter the number on the back of your card" !in it }
    assertTrue(list.toString(), change in list && "Enter the number on the back of your card" !in list)
  }
}
