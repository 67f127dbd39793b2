package com.instacart.client.groupcart

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/**
 * Joining a group cart: another user shares their cart; its invitation (the route its link opens)
 * names them, joining makes the stand-in's group cart the signed-in user's cart, and the cart's
 * details list its name and both members; the member renames it there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICJoinGroupCartScreenTest {
  private lateinit var owner: BackendStore.User
  private lateinit var token: String
  private val app = SignedInApp(postalCode = "94105") {
    owner = store.userByToken(store.signUp("bob@example.com", "password1", "Bob", "94105"))!!
    store.updateCart(owner, store.cartOf(owner).id, mapOf("1001" to BigDecimal(2)))
    token = store.shareCart(owner, "Team lunch")
  }

  @After fun stop() = app.close()

  @Test fun joiningByTheInvitationShowsTheGroupCartsDetails() {
    val cart = app.backend.store.cartOf(owner)
    app.routeTo(ICAppRoute.JoinGroupCart(cart.id, token))
    val dialog = { app.main.supportFragmentManager.findFragmentByTag("join group cart dialog fragment")?.view }
    val invitation = SignedInApp.awaitTexts(dialog) { texts -> texts.any { "Bob" in it } }
    assertTrue(invitation.toString(), invitation.any { "Bob" in it })

    SignedInApp.press(dialog()!!.findViewById<android.view.View>(R.id.ic__browse_view_shop_with_friends_join)!!)
    assertTrue(SignedInApp.await { app.user.cart === cart })
    assertEquals(setOf(app.user.id), cart.memberIds)

    app.routeTo(ICAppRoute.CartManagement(cart.id))
    val details = { app.main.supportFragmentManager.findFragmentByTag("groupCartDetails-${cart.id}")?.view }
    val shown = SignedInApp.awaitTexts(details) { "Team lunch" in it && "Ada" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Team lunch", "Bob", "Ada")))

    // a member renames it as its owner does, through the name dialog
    assertTrue(SignedInApp.click(details()!!, "Team lunch"))
    val nameDialog = { app.main.supportFragmentManager.findFragmentByTag("edit group cart name dialog fragment")?.view }
    assertTrue(SignedInApp.await { nameDialog() != null })
    SignedInApp.edit(nameDialog()!!)!!.setText("Team dinner")
    assertTrue(SignedInApp.click(nameDialog()!!, "Save"))
    assertTrue(SignedInApp.await { cart.description == "Team dinner" && nameDialog() == null })
  }
}
