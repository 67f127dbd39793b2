package com.instacart.client.account.country

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.persistence.ICConfiguration
import com.instacart.client.starmarket.R
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Select country from the account section (the server's account action, as the partner build's
 * menu shows no country row): the screen lists the stand-in's countries; saving another stores it
 * in the settings and the app fetches its next bundle from that country's host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICSelectCountryScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun choosingCanadaSavesItAndTheAppMovesToItsHost() {
    val main = app.main
    // This build is a partner's (PBI), whose menu has no country row: the server's account action opens the screen.
    app.routeTo(ICAppRoute.Account(ICAppRoute.Account.MenuItem.SELECT_COUNTRY, false, null))
    val countries = AccountScreens.awaitTexts({ main.window.decorView }) { "Canada" in it }
    assertTrue(countries.toString(), countries.containsAll(listOf("United States", "Canada", main.getString(R.string.ic__country_text_disclaimer))))

    assertTrue(AccountScreens.click(main.window.decorView, "Canada"))
    assertTrue(AccountScreens.click(main.window.decorView, main.getString(R.string.ic__core_save)))

    val settings = ICConfiguration(app.app, "configuration")
    assertTrue(AccountScreens.await { settings.getSelectedCountryInfo() != null })
    val chosen = settings.getSelectedCountryInfo()!!
    assertEquals("CA", chosen.alpha2)
    assertEquals("localhost", URI(chosen.baseUrl).host)
    // The bundle is fetched again, now from Canada's host.
    assertTrue(AccountScreens.await { app.user.country == "CA" })
  }
}
