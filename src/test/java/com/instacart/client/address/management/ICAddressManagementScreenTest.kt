package com.instacart.client.address.management

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/** Addresses, opened from the account menu, list the user's saved addresses; picking another makes it the one the stand-in shops for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAddressManagementScreenTest {
  private val app = SignedInApp { user ->
    user.addresses += BackendStore.Address("a-mission", "1 Mission Bay Blvd", "", "San Francisco", "94107", 37.77, -122.39)
  }

  @After fun stop() = app.close()

  @Test fun picksAnotherSavedAddress() {
    val main = app.main
    val root = { main.window.decorView }
    app.routeTo(ICAppRoute.Account(ICAppRoute.Account.MenuItem.MENU, isGuest = false, zipCode = null))
    val addresses = main.getString(R.string.ic__account_text_menuaddresses)
    AccountScreens.awaitTexts(root) { addresses in it }
    assertTrue(AccountScreens.click(root(), addresses))
    val shown = AccountScreens.awaitTexts(root) { "1 Mission Bay Blvd" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("500 Market Street", "1 Mission Bay Blvd")))

    assertTrue(AccountScreens.click(root(), "1 Mission Bay Blvd"))
    assertTrue(AccountScreens.await { app.user.postalCode == "94107" })
  }
}
