package com.instacart.client.replacements.choice

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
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

/**
 * Pick replacement: the route that order success takes to search a replacement for a placed
 * order's item shows the item's suggested replacements; choosing one, or "Don't replace", saves that
 * choice for the order's line at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICPickReplacementScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun dontReplaceIsSavedForTheLine() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).id
    }

    app.routeTo(ICAppRoute.PickReplacement("choose_replacement_modal/item_1001?context=choose_replacement_for_order_item&context_id=$orderId-0"))

    val screen = { app.main.supportFragmentManager.findFragmentByTag("pick replacement choice")?.view }
    val list = { screen()?.findViewById<RecyclerView>(R.id.ic__list) }
    assertTrue(SignedInApp.await { (list()?.adapter?.itemCount ?: 0) == 4 })
    val header = SignedInApp.texts(screen()!!)
    assertTrue(header.toString(), header.containsAll(listOf("Replace Bananas", "Bananas", "1 lb", "$0.69")))
    // two suggestions (the department's other items), the list's header and the footer
    // choosing a suggestion saves it as the line's replacement (and closes the screen)
    fun views(v: View?): List<View> = listOfNotNull(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }).orEmpty()
    val quick = views(screen()).first { it.contentDescription == "Choose quick replacement: Gala Apples" }
    // the list lays its rows out over the next frames: a finger drags it until the button is whole on the window
    assertTrue(app.awaitFrames { SignedInApp.reveal(quick); Rect().let { quick.getGlobalVisibleRect(it) && it.height() == quick.height } })
    SignedInApp.press(quick)
    assertTrue(SignedInApp.await { app.backend.store.replacementChoices["$orderId-0"] != null })
    assertEquals("1002", app.backend.store.replacementChoices.getValue("$orderId-0").item?.id)
    assertTrue(SignedInApp.await { screen() == null })

    app.routeTo(ICAppRoute.PickReplacement("choose_replacement_modal/item_1001?context=choose_replacement_for_order_item&context_id=$orderId-0"))
    assertTrue(SignedInApp.await { (list()?.adapter?.itemCount ?: 0) == 4 })
    list()!!.scrollToPosition(3)
    SignedInApp.awaitTexts(screen) { "Don't replace" in it }
    assertTrue(SignedInApp.click(screen()!!, "Don't replace"))
    assertTrue(SignedInApp.await { app.backend.store.replacementChoices.getValue("$orderId-0").policy == "no_replacements" })
    // the saved choice closes the screen
    assertTrue(SignedInApp.await { screen() == null })

    // A wrong item's page shows the error.
    app.routeTo(ICAppRoute.PickReplacement("choose_replacement_modal/item_9999?context=choose_replacement_for_order_item&context_id=$orderId-0"))
    assertTrue(SignedInApp.await { screen()?.findViewById<View>(R.id.ic__core_error_layout)?.isShown == true })
  }

  /** Tapping a suggestion's card (not its quick button) picks it: it is saved as the line's replacement. */
  @Test fun tappingASuggestionsCardSavesItForTheLine() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).id
    }

    app.routeTo(ICAppRoute.PickReplacement("choose_replacement_modal/item_1001?context=choose_replacement_for_order_item&context_id=$orderId-0"))

    val screen = { app.main.supportFragmentManager.findFragmentByTag("pick replacement choice")?.view }
    SignedInApp.awaitTexts(screen) { "Gala Apples" in it }
    val name = SignedInApp.findText(screen()!!, "Gala Apples")!!
    assertTrue(app.awaitFrames { SignedInApp.reveal(name); Rect().let { name.getGlobalVisibleRect(it) && it.height() == name.height } })
    assertTrue(SignedInApp.click(screen()!!, "Gala Apples"))
    assertTrue(SignedInApp.await { app.backend.store.replacementChoices["$orderId-0"] != null })
    assertEquals("1002", app.backend.store.replacementChoices.getValue("$orderId-0").item?.id)
  }
}
