package com.instacart.client.address.management

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.organisms.FooterButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/**
 * Addresses, opened from the account menu, list the user's saved addresses; picking another makes it
 * the one the stand-in shops for; an address edited, and one added through the search (its instructions
 * typed first), are saved there; the added one's instructions show in the list and in its editor, which
 * saves a change.
 */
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
    val addresses = main.getString(R.string.ic__account_text_menuaddresses)
    AccountScreens.openFromMenu(app, addresses)
    val shown = AccountScreens.awaitTexts(root) { "1 Mission Bay Blvd" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("500 Market Street", "1 Mission Bay Blvd")))

    assertTrue(AccountScreens.click(root(), "1 Mission Bay Blvd"))
    assertTrue(AccountScreens.await { app.user.postalCode == "94107" })

    // Edit: the postal field holds the whole code, and the changed one is saved at the stand-in.
    app.routeTo(ICAppRoute.Contract(ICAddressManagementKey("")))
    AccountScreens.awaitTexts(root) { "1 Mission Bay Blvd" in it }
    val edited = app.user.addresses.first()
    assertTrue(AccountScreens.click(root(), "Edit"))
    val postal = { views(root()).filterIsInstance<Input>().firstOrNull { it.hint == "Postal code" && it.isShown } }
    val instructions = { views(root()).filterIsInstance<Input>().firstOrNull { it.hint == "Delivery instructions" && it.isShown } }
    val form = { generateSequence(postal() as View) { it.parent as? View }.filterIsInstance<RecyclerView>().first() }
    assertTrue(AccountScreens.await { postal() != null })
    assertEquals(edited.postalCode, postal()!!.text.toString())
    postal()!!.text = "94110"
    assertTrue(AccountScreens.click(root(), "Save"))
    assertTrue(AccountScreens.await { app.user.addresses.first { it.id == edited.id }.postalCode == "94110" })

    // Add: an address typed in the search, picked from the suggestions and saved.
    app.routeTo(ICAppRoute.Contract(ICAddressManagementKey("")))
    AccountScreens.awaitTexts(root) { "1 Mission Bay Blvd" in it }
    views(root()).filterIsInstance<EditText>().first { it.isShown }.setText("88 Colin P Kelly Jr Street")
    AccountScreens.awaitTexts(root) { it.count { t -> t == "88 Colin P Kelly Jr Street" } > 1 }
    // The suggestion's row, not the search field that holds the same text.
    val suggestion = views(root()).filterIsInstance<TextView>().first { it !is EditText && it.isShown && it.text.toString() == "88 Colin P Kelly Jr Street" }
    assertTrue(AccountScreens.press(generateSequence(suggestion as View) { it.parent as? View }.first { it.isClickable }))
    assertTrue(AccountScreens.await { postal()?.text?.isNotEmpty() == true })
    // The form's last field, below the others, takes a finger and the typing once the form has settled above
    // the footer (which comes in as the form's bounds change), and nothing is saved until Save.
    val onWindow = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
    assertTrue("the form ends above the footer", AccountScreens.await { views(root()).filterIsInstance<FooterButton>().any { it.isShown && onWindow(form()).bottom <= onWindow(it).top } })
    form().scrollBy(0, 2_000)
    assertTrue(SignedInApp.press(instructions()!!))
    (root().findFocus() as EditText).setText("Leave it at the front desk")
    assertEquals("Leave it at the front desk", instructions()!!.text.toString())
    assertTrue(app.user.addresses.none { it.streetAddress == "88 Colin P Kelly Jr Street" })
    assertTrue(AccountScreens.click(root(), "Save"))
    assertTrue(AccountScreens.await { app.user.addresses.any { it.streetAddress == "88 Colin P Kelly Jr Street" } })

    // The saved address keeps its instructions: the list shows them, and its Edit opens them in the field.
    app.routeTo(ICAppRoute.Contract(ICAddressManagementKey("")))
    val listed = AccountScreens.awaitTexts(root) { "Leave it at the front desk" in it }
    assertTrue(listed.toString(), "Leave it at the front desk" in listed)
    val row = generateSequence(views(root()).first { it is TextView && it.text.toString() == "Leave it at the front desk" }) { it.parent as? View }
      .first { v -> views(v).any { it is TextView && it.text.toString() == "Edit" } }
    val edit = views(row).first { it is TextView && it.text.toString() == "Edit" }
    assertTrue(AccountScreens.press(generateSequence(edit) { it.parent as? View }.first { it.isClickable }))
    assertTrue(AccountScreens.await { postal()?.text.toString() == "94107" })
    assertTrue(AccountScreens.await { form().scrollBy(0, 2_000); instructions() != null })
    assertEquals("Leave it at the front desk", instructions()!!.text.toString())
    // Changed there, they are saved in its place.
    assertTrue(SignedInApp.press(instructions()!!))
    (root().findFocus() as EditText).setText("Gate code 4417")
    assertTrue(AccountScreens.click(root(), "Save"))
    assertTrue(AccountScreens.await { app.user.addresses.any { it.streetAddress == "88 Colin P Kelly Jr Street" && it.instructions == "Gate code 4417" } })
  }

  /** [view] and the views under it, in layout order. */
  private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
