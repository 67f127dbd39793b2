package com.instacart.client.storefront

import android.graphics.Rect
import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula
import com.instacart.design.itemcard.ItemCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The store's page: a signed-in user's main screen opens on the Store tab, which shows the user's
 * retailer, its next delivery window, and its departments as carousels of their items with prices,
 * all from the stand-in, and ends where the tab bar starts. An item card shows its picture,
 * uncovered by its add button, and a finger on the item's name opens the item's page and adds
 * nothing to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICStorefrontScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun storeTabShowsDepartmentsAndItems() {
    app = SignedInApp()
    val root = { app.main.window.decorView }
    val shown = SignedInApp.awaitTexts(root) { "Bananas" in it && "$0.69" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Green Grocer", "Produce", "Bananas", "$0.69", "Store", "Browse", "Your items")))
    val page = Rect().also { root().findViewById<View>(R.id.home_view_tab_container).getGlobalVisibleRect(it) }
    val tabs = Rect().also { root().findViewById<View>(R.id.tabs_card_view).getGlobalVisibleRect(it) }
    assertEquals("the page $page ends where the tab bar $tabs starts", tabs.top, page.bottom)

    val card = generateSequence(SignedInApp.findText(root(), "Bananas")) { it.parent as? View }.first { it is ItemCardView }
    SignedInApp.reveal(card)
    val picture = card.findViewById<android.widget.ImageView>(R.id.image)
    val pictureAt = Rect().also { assertTrue(picture.isShown && picture.getGlobalVisibleRect(it)) }
    assertNotNull(picture.drawable)
    val addAt = Rect().also { card.findViewById<View>(R.id.add_item).getGlobalVisibleRect(it) }
    assertFalse("$addAt covers the picture $pictureAt", addAt.contains(pictureAt.centerX(), pictureAt.centerY()))

    assertTrue(SignedInApp.click(root(), "Bananas"))
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("ItemDetailsV4Key-items_1-501") != null })
    assertTrue(app.backend.store.cartOf(app.user).items.toString(), app.backend.store.cartOf(app.user).items.isEmpty())
  }

  @Test fun aStoreWithNoBannersLoadsNone() {
    app = SignedInApp()
    // The stand-in's store has no banners: the store's banners load as none, not as loading for good.
    val apollo = app.app.daggerManager.applicationComponent.apolloApi()
    val events = ArrayList<Any>()
    val loads = ICStorefrontBannersDataFormula(apollo, ICAsyncImageBannerFormula(apollo))
      .observable(ICStorefrontBannersDataFormula.Input("page", "bundle", null, "session"))
      .subscribe { events.add(it.contentOrNull() ?: it) }
    try {
      assertTrue(events.toString(), SignedInApp.await { ICStorefrontBannersDataFormula.Output(emptyList()) in events })
    } finally {
      loads.dispose()
    }
  }

  @Test fun aPostalCodeWithNoStoreShowsTheError() {
    app = SignedInApp(postalCode = "60601")
    val shown = SignedInApp.awaitTexts({ app.main.window.decorView }) { "Retry" in it }
    assertTrue(shown.toString(), app.main.getString(R.string.il__text_generic_error) in shown)
  }
}
