package com.instacart.client.lowstock

import android.view.View
import android.view.ViewGroup
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedInApp.Companion.texts
import com.instacart.client.items.views.ICV3ItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The low-stock modal: on a department page opened from the Browse tab, the quick add of an item
 * its store runs low on puts it in the stand-in's cart and opens the modal with the replacement
 * the stand-in offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICLowStockModalScreenTest {
  private val app = SignedInApp()

  @After fun stop() = app.close()

  private fun cards(v: View): List<ICV3ItemView> =
    if (v is ICV3ItemView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cards(g.getChildAt(it)) } }.orEmpty()

  @Test fun quickAddingALowStockItemShowsTheModal() {
    val root = { app.main.window.decorView }
    assertTrue(SignedInApp.click(root(), "Browse"))
    SignedInApp.awaitTexts(root) { "Produce" in it }
    assertTrue(SignedInApp.click(root(), "Produce"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("browse_container/store/green-grocer/departments/11")?.view }
    val apples = { page()?.let(::cards)?.firstOrNull { "Gala Apples" in texts(it) } }
    assertTrue(app.awaitFrames { apples()?.renderView?.quickAddButton?.button?.isShown == true })
    SignedInApp.reveal(apples()!!.renderView.quickAddButton.button)
    SignedInApp.press(apples()!!.renderView.quickAddButton.button)

    assertTrue(app.awaitFrames { "Use this replacement" in texts(root()) && app.user.cart?.items?.containsKey("1002") == true })
    val modal = texts(root())
    assertTrue(modal.toString(), modal.containsAll(listOf("Gala Apples may be out of stock", "If it is, we'll replace it with", "Bananas", "Use this replacement")))
    assertEquals(mapOf("1002" to 1), app.user.cart!!.items.mapValues { it.value.toInt() })
  }
}
