package com.instacart.client.groupcart

import android.widget.EditText
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starting a group cart: routed from the signed-in main screen, the presentation shows the
 * stand-in's cart info (its title, each point and the start button); the button starts a group
 * cart at the stand-in under the app's default name, makes it the user's cart and opens the invite,
 * where the cart is named; its details page renames it through the name dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICStartGroupCartScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  @Test fun startGroupCartShowsTheCartInfo() {
    app.routeTo(ICAppRoute.StartGroupCart)
    val page = { app.main.supportFragmentManager.findFragmentByTag("presentation start group cart")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Start a group cart" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Shop together at Green Grocer", "Invite people",
      "Share a link so others can add items", "Check out once", "Start a group cart")))

    assertTrue(SignedInApp.click(page()!!, "Start a group cart"))
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("Invite-startGroupCart") != null })
    val cart = app.user.cart!!
    assertEquals(app.main.getString(R.string.ic__group_cart_default_name), cart.description)
    assertNotNull(cart.shareToken)

    // The invite names the cart: the name typed there is the stand-in's once done.
    val invite = { app.main.supportFragmentManager.findFragmentByTag("Invite-startGroupCart")?.view }
    assertTrue(SignedInApp.await { invite() != null })
    // it slides in while the app switches to the new cart; the user types once it has settled
    app.awaitFrames(1000) { false }
    invite()!!.findViewById<EditText>(R.id.ic__start_group_cart_invite_name_entry_edit_text).setText("Book club snacks")
    assertTrue(SignedInApp.click(invite()!!, "Done"))
    assertTrue(SignedInApp.await { cart.description == "Book club snacks" })

    app.routeTo(ICAppRoute.CartManagement(cart.id))
    val details = { app.main.supportFragmentManager.findFragmentByTag("groupCartDetails-${cart.id}")?.view }
    SignedInApp.awaitTexts(details) { "Book club snacks" in it }
    assertTrue(SignedInApp.click(details()!!, "Book club snacks"))
    val dialog = { app.main.supportFragmentManager.findFragmentByTag("edit group cart name dialog fragment")?.view }
    assertTrue(SignedInApp.await { dialog() != null })
    SignedInApp.edit(dialog()!!)!!.setText("Soup night")
    assertTrue(SignedInApp.click(dialog()!!, "Save"))
    assertTrue(SignedInApp.await { cart.description == "Soup night" })
    val renamed = SignedInApp.awaitTexts(details) { "Soup night" in it }
    assertTrue(renamed.toString(), "Soup night" in renamed)
  }
}
