package com.instacart.client.groupcart

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedInApp.Companion.click
import com.instacart.client.SignedInApp.Companion.findText
import com.instacart.client.core.lifecycle.ICOnDialogResultListener
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendStore

/**
 * The user's carts, opened from the open cart's "My carts": their own cart, the group cart Family that Bob started and they
 * joined, and the create row; a press on Family's row makes it the cart the drawer shows, and its row's leave control, once
 * the dialog's Leave is pressed, takes the user off it (back in their own cart) and off the list; the same presses on the
 * group cart Camping gear, which the user started and Bob joined, hand it on to Bob; a press on the create row opens the
 * start of a group cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class, qualifiers = "w411dp-h891dp")
class ICGroupCartsListScreenTest {
  private lateinit var own: BackendStore.Cart
  private lateinit var family: BackendStore.Cart
  private lateinit var camping: BackendStore.Cart
  private lateinit var bob: BackendStore.User
  private val app = SignedInApp(postalCode = "94105") { user ->
    own = store.cartOf(user)
    store.updateCart(user, own.id, mapOf("1001" to BigDecimal.ONE))
    bob = store.userByToken(store.signUp("bob@example.com", "password1", "Bob", "94105"))!!
    family = store.startGroupCart(bob, "Family")
    store.joinCart(user, family.id, family.shareToken)
    camping = store.startGroupCart(user, "Camping gear")
    store.joinCart(bob, camping.id, camping.shareToken)
  }

  @After fun stop() = app.close()

  private val toolbar by lazy { app.main.findViewById<ICToolbar>(R.id.ic__cart_toolbar) }
  private val carts = { app.main.supportFragmentManager.findFragmentByTag("groupCartsList")?.view }

  /** The open cart's "My carts", pressed once the drawer has slid in; the carts listed once [done] holds. */
  private fun myCarts(done: (List<String>) -> Boolean): List<String> {
    assertTrue(app.awaitFrames { app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer).isDrawerOpen(GravityCompat.END) })
    click(toolbar, "My carts")
    app.awaitFrames { carts()?.let { done(SignedInApp.texts(it)) } == true }
    return carts()?.let { SignedInApp.texts(it) }.orEmpty()
  }

  /** The list's row that shows [text]. */
  private fun row(text: String): View = generateSequence(findText(carts()!!, text)) { it.parent as? View }.first { it.parent === SignedInApp.list(carts()!!) }

  @Test fun aGroupCartIsSwitchedToAndLeftFromTheList() {
    app.routeTo(ICAppRoute.Cart())
    val listed = myCarts { "Family" in it }
    assertTrue(listed.toString(), listed.containsAll(listOf("Family", "Cart create")))

    SignedInApp.press(row("Family"))
    assertTrue(app.awaitFrames { app.user.cart === family && toolbar.isShown && toolbar.subtitle?.toString() == "Family" })

    myCarts { "Family" in it }
    SignedInApp.press(row("Family").findViewById(R.id.ic__group_cart_leave))
    click(ShadowDialog.getLatestDialog().window!!.decorView, app.main.getString(R.string.ic__leave_group_cart_dialog_leave))
    assertTrue(app.awaitFrames { SignedInApp.texts(carts()!!).let { "Family" !in it && "Camping gear" in it } })
    assertTrue(app.user.id !in family.memberIds && app.user.cart === own)

    // Leaving a group cart that the user started and Bob joined hands it on to Bob.
    SignedInApp.press(row("Camping gear").findViewById(R.id.ic__group_cart_leave))
    click(ShadowDialog.getLatestDialog().window!!.decorView, app.main.getString(R.string.ic__leave_group_cart_dialog_leave))
    assertTrue(app.awaitFrames { SignedInApp.texts(carts()!!).let { "Camping gear" !in it && "Cart create" in it } })
    assertTrue(app.backend.store.cartsOf(bob).contains(camping) && camping.userId == bob.id && app.user.cart === own)

    // The create row, pressed with a finger, opens the start of a group cart.
    SignedInApp.press(row("Cart create"))
    val start = { app.main.supportFragmentManager.findFragmentByTag("presentation start group cart")?.view }
    assertTrue(app.awaitFrames { start()?.let { "Start a group cart" in SignedInApp.texts(it) } == true })
  }

  /** Opens the Family cart's details from the cart's list and presses its name's row, which opens the name dialog. */
  private fun openNameDialog() {
    app.routeTo(ICAppRoute.Cart())
    myCarts { "Family" in it }
    SignedInApp.press(row("Family").findViewById(R.id.ic__group_cart_edit))
    val details = { app.main.supportFragmentManager.findFragmentByTag("groupCartDetails-${family.id}")?.view }
    assertTrue(app.awaitFrames { details()?.findViewById<View>(R.id.ic__group_cart_name_content)?.isShown == true })
    SignedInApp.press(details()!!.findViewById<View>(R.id.ic__group_cart_name_content).parent as View) // the name's row
  }

  @Test fun aRenameTheBackendRefusesShowsTheErrorAndRetryInTheNameDialog() {
    openNameDialog()
    val dialog = { app.main.supportFragmentManager.findFragmentByTag("edit group cart name dialog fragment")?.view }
    assertTrue(app.awaitFrames { dialog()?.let { SignedInApp.edit(it) }?.text?.toString() == "Family" })

    // Bob deletes Family while the dialog is open, so the stand-in refuses the new name (cartNotFound).
    app.backend.store.deleteCart(bob, family.id)
    SignedInApp.edit(dialog()!!)!!.setText("Family trip")
    click(dialog()!!, app.main.getString(R.string.ic__core_save))
    val retry = { dialog()!!.findViewById<View>(R.id.ic__core_button_retry) }
    app.awaitFrames { retry().isShown }
    val shown = SignedInApp.texts(dialog()!!)
    assertTrue(shown.toString(), retry().isShown && app.main.getString(R.string.il__text_generic_error) in shown)
  }

  /** Takes down the request codes of the dialog results that the main screen hands on. */
  class Results : Fragment(), ICOnDialogResultListener {
    val requestCodes = mutableListOf<Int>()
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) { requestCodes += requestCode }
  }

  @Test fun theNameDialogTakenDownWithoutADismissSendsNoResult() {
    openNameDialog()
    val fragments = app.main.supportFragmentManager
    assertTrue(app.awaitFrames { fragments.findFragmentByTag("edit group cart name dialog fragment")?.view != null })

    val results = Results().also { fragments.beginTransaction().add(it, "results").commitNow() }
    fragments.beginTransaction().remove(fragments.findFragmentByTag("edit group cart name dialog fragment")!!).commitNow()
    assertEquals(emptyList<Int>(), results.requestCodes)
  }
}
