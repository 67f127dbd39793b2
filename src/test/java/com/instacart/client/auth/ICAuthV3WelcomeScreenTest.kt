package com.instacart.client.auth

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.instacart.client.ICAppStartTest
import com.instacart.client.ICMainActivity
import com.instacart.client.SignedInApp
import com.instacart.client.SignedOutApp
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The server-driven welcome from the signed-out start, with the backend keeping V4 off: its
 * "Log in" opens the container's log-in drawer; the email leads to the log-in step, whose password
 * and "Log in" store the user's token and end the flow on the store's main screen. Its "Sign up"
 * opens the sign-up step: a new email and password create the user, whose postal code offers the
 * stores serving it (one too short is told its format, one that no store serves offers none);
 * the store chosen is the user's and the flow ends on its storefront. The country switch reloads
 * the postal code step for Canada, whose postal code offers the Canadian store, which opens on its items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAuthV3WelcomeScreenTest {
  private lateinit var app: SignedOutApp

  @After
  fun close() = app.close()

  @Test
  fun logInThroughTheDrawerOpensTheStore() {
    app = SignedOutApp { store.authV4Variant = "control"; store.signUp("ada@example.com", "password1", "Ada", null) }
    app.next(ICAuthV3Activity::class.java)
    app.awaitTexts { "Log in" in it }
    app.click("Log in")
    app.awaitTexts { "Continue as guest" in it }
    val email = app.views { it is EditText }.single() as EditText
    email.requestFocus()
    email.setText("ada@example.com")
    email.onEditorAction(EditorInfo.IME_ACTION_DONE)
    assertTrue(SignedInApp.await { app.type("Password", "password1") })
    app.click("Log in")
    app.next(ICMainActivity::class.java)
    val main = app.awaitTexts(30_000) { "Store" in it }
    assertTrue(main.toString(), main.containsAll(listOf("Store", "Browse", "Your items")))
    assertEquals("ada@example.com", app.backend.store.userByToken(app.configuration.accessToken)?.email)
  }

  @Test
  fun signUpAsksThePostalCodeAndOpensTheStoreChosen() {
    signUp("milo.v3@mailbox.test", "kettle-78")
    // the new user is asked for a postal code
    app.awaitTexts { "ZIP code" in it && "Continue" in it }
    assertTrue(SignedInApp.await { app.backend.store.userByToken(app.configuration.accessToken) != null })
    val user = app.backend.store.userByToken(app.configuration.accessToken)!!
    assertEquals("milo.v3@mailbox.test", user.email)
    // a ZIP code too short is told its format, and nothing is sent
    postalCode("9410")
    val told = app.awaitTexts { "Enter a 5-digit ZIP code" in it }
    assertTrue(told.toString(), "Enter a 5-digit ZIP code" in told && user.postalCode == "94105")
    // a ZIP code that no store serves offers no store
    postalCode("99501")
    val none = app.awaitTexts { "No stores deliver to 99501 yet" in it }
    assertTrue(none.toString(), "No stores deliver to 99501 yet" in none && "Green Grocer" !in none && user.postalCode == "94105")
    // a ZIP code offers the stores serving it; the one chosen is the user's, and the flow ends on its storefront
    postalCode("94107")
    val stores = app.awaitTexts { "Green Grocer" in it && "Bulk Barn" in it }
    assertTrue(stores.toString(), "Corner Market" !in stores)
    assertTrue(app.click("Bulk Barn"))
    app.next(ICMainActivity::class.java)
    val main = app.awaitTexts(30_000) { "Jasmine Rice" in it }
    assertTrue(main.toString(), "Jasmine Rice" in main)
    assertEquals("3" to "94107", user.retailerId to user.postalCode)
  }

  @Test
  fun countrySwitchAsksForTheOtherCountrysPostalCode() {
    signUp("nora.v3@mailbox.test", "maple-41")
    app.awaitTexts { "ZIP code" in it && "Continue" in it }
    // the country switch reloads the step for Canada: its postal code offers the Canadian store
    assertTrue(SignedInApp.press(app.current.findViewById(R.id.ic__auth_postal_code_country_root)))
    assertTrue(SignedInApp.await { ShadowDialog.getLatestDialog()?.isShowing == true })
    val countries = (ShadowDialog.getLatestDialog() as AlertDialog).listView
    assertTrue(SignedInApp.pressRow(countries, SignedInApp.findText(countries, "Canada")!!))
    val step = app.awaitTexts { "Postal code" in it && "Continue" in it }
    assertTrue(step.toString(), "Postal code" in step && "ZIP code" !in step)
    postalCode("M5V2T6")
    val stores = app.awaitTexts { "Birchwood Provisions" in it }
    assertTrue(stores.toString(), "Birchwood Provisions" in stores && "Green Grocer" !in stores)
    assertEquals("M5V2T6", app.backend.store.userByToken(app.configuration.accessToken)?.postalCode)
    // the Canadian store chosen opens on its storefront, with its items
    assertTrue(app.click("Birchwood Provisions"))
    app.next(ICMainActivity::class.java)
    val main = app.awaitTexts(30_000) { "Pure Maple Syrup" in it }
    assertTrue(main.toString(), "Pure Maple Syrup" in main)
  }

  /** Signs up from the signed-out start's server-driven welcome with [email] and [password]. */
  private fun signUp(email: String, password: String) {
    app = SignedOutApp { store.authV4Variant = "control" }
    app.next(ICAuthV3Activity::class.java)
    app.awaitTexts { "Sign up" in it }
    app.click("Sign up")
    assertTrue(SignedInApp.await { app.type("Email", email) })
    assertTrue(app.type("Password", password))
    app.click("Sign up")
  }

  /** Types [code] in the postal code field and presses Continue. */
  private fun postalCode(code: String) {
    val field = app.current.findViewById<EditText>(R.id.ic__auth_postal_code_text)
    field.requestFocus()
    field.setText(code)
    assertTrue(app.click("Continue"))
  }
}
