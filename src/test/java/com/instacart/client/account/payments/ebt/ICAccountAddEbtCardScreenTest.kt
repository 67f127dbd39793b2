package com.instacart.client.account.payments.ebt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.organisms.FooterButton
import com.instacart.design.selectors.Switch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Add EBT card, opened from the account menu's payment methods ("Add payment" under EBT SNAP): the stand-in's form, filled and saved, tokenizes the card, saves it and closes; payment methods then list it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAccountAddEbtCardScreenTest {
  private val app = SignedInApp { user -> user.attributes += "snap_ebt_enabled" }

  @After fun stop() = app.close()

  @Test fun savedCardIsListed() {
    val main = app.main
    val root = { main.window.decorView }
    val payments = main.getString(R.string.ic__account_text_menupaymentmethods)
    AccountScreens.openFromMenu(app, payments)
    // "Add payment" under EBT SNAP, the last category.
    val add = main.getString(R.string.ic__checkout_text_add_payment)
    AccountScreens.awaitTexts(root) { "EBT SNAP" in it && add in it }
    fun adds(v: View): List<View> = if (v is TextView && v.text.toString() == add) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { adds(g.getChildAt(it)) } }.orEmpty()
    assertTrue(SignedInApp.press(generateSequence(adds(root()).last()) { it.parent as? View }.first { it.isClickable }))
    val form = { main.supportFragmentManager.findFragmentByTag("account add ebt card")?.view }
    fun input(id: Int) = form()!!.findViewById<Input>(id)!!
    assertTrue(AccountScreens.await { form()?.findViewById<Input>(R.id.first_name_input)?.text?.toString() == "Ada" })
    input(R.id.last_name_input).text = "Lovelace"
    input(R.id.card_input).text = "5077190000001234"
    assertTrue(AccountScreens.press(form()!!.findViewById<FooterButton>(R.id.footer)!!))
    assertTrue(AccountScreens.await { app.user.cards.isNotEmpty() && form() == null })
    assertEquals(listOf("ebt" to "1234"), app.user.cards.map { it.category to it.lastFour })

    val shown = AccountScreens.awaitTexts(root) { "ebt 1234" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("EBT SNAP", "ebt 1234")))

    // A refused save (the backend down) shows the default error; the form stays open and no card is added.
    assertTrue(SignedInApp.press(generateSequence(adds(root()).last()) { it.parent as? View }.first { it.isClickable }))
    assertTrue(AccountScreens.await { form()?.findViewById<Input>(R.id.first_name_input)?.text?.toString() == "Ada" })
    input(R.id.last_name_input).text = "Lovelace"
    input(R.id.card_input).text = "5077190000005678"
    app.backend.store.maintenance = emptyMap()
    assertTrue(AccountScreens.press(form()!!.findViewById<FooterButton>(R.id.footer)!!))
    val error = main.getString(R.string.ic__core_text_default_error)
    assertTrue(app.awaitFrames { error in AccountScreens.texts(root()) })
    assertTrue(form() != null && app.user.cards.size == 1)
  }

  /** The menu's SNAP row opens the stand-in's SNAP/EBT settings; the markers switch is saved there and shown again when reopened. */
  @Test fun snapSettingsSaveTheMarkersSwitch() {
    val root = { app.main.window.decorView }
    val snap = app.main.getString(R.string.ic__account_ebt_snap_title)
    fun switch() = views(root()).filterIsInstance<Switch>().single { it.isShown }
    AccountScreens.openFromMenu(app, snap)
    AccountScreens.awaitTexts(root) { "Mark SNAP/EBT eligible items" in it }
    assertFalse(switch().isChecked)
    assertTrue(AccountScreens.click(root(), "Mark SNAP/EBT eligible items"))
    assertTrue(AccountScreens.await { app.user.ebtMarkers })

    app.main.onBackPressedDispatcher.onBackPressed()
    AccountScreens.awaitTexts(root) { snap in it && "Mark SNAP/EBT eligible items" !in it }
    assertTrue(AccountScreens.click(root(), snap))
    assertTrue(AccountScreens.await { AccountScreens.texts(root()).contains("Mark SNAP/EBT eligible items") && switch().isChecked })

    // A refused save shows the save-markers toast and the switch keeps the stored value.
    app.backend.store.maintenance = emptyMap()
    assertTrue(AccountScreens.click(root(), "Mark SNAP/EBT eligible items"))
    val error = app.main.getString(R.string.ic__ebt_snap_save_markers_error)
    assertTrue(app.awaitFrames { error in AccountScreens.texts(root()) && switch().isChecked })
    assertTrue(app.user.ebtMarkers)
  }

  private fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
}
