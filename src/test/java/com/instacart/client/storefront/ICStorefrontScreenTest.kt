package com.instacart.client.storefront

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICTrackableRowDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.content.banner.asyncimage.ICAsyncImageBannerFormula
import com.instacart.client.storefront.content.banner.secondarycarousel.ICStorefrontBannersDataFormula
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardStandalone
import com.instacart.client.ui.itemcards.ICItemCardStandaloneDelegateFactoryImpl
import com.instacart.client.ui.itemcards.ICItemCardXLDelegateFactoryImpl
import com.instacart.design.itemcard.ItemCard
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.itemcard.ItemCardView
import com.instacart.design.organisms.loading.LockupItemCard
import com.instacart.snacks.utils.dpToPx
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

  /** A row of one item card (the double-decker's) that is still loading shows a placeholder as wide as a card. */
  @Test fun aLoadingSingleCardRowShowsACardWidePlaceholder() {
    app = SignedInApp()
    val untracked = object : ICTrackableRowDelegateFactory {
      @Suppress("UNCHECKED_CAST")
      override fun <VH : RecyclerView.ViewHolder, Model : Any> decorate(typeDelegate: ICAdapterDelegate<VH, in Model>) =
        typeDelegate as ICAdapterDelegate<*, ICTrackableRow<Model>>
    }
    val rows = ICSimpleDelegatingAdapter.build(
      ICItemCardStandaloneDelegateFactoryImpl(ICItemCardXLDelegateFactoryImpl(untracked)).createDelegate(ICItemCardConfig.DEFAULT)
    )
    val list = RecyclerView(app.main).apply { layoutManager = LinearLayoutManager(app.main); adapter = rows }
    rows.applyChanges(listOf(ICItemCardStandalone(id = "row", firstLoad = true)))

    fun placeholder(view: View): View? = view as? LockupItemCard ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { placeholder(it) }
    val shown = {
      list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
      list.layout(0, 0, 1080, 1920)
      placeholder(list)
    }
    assertTrue(SignedInApp.await { shown() != null })
    assertEquals(ItemCardVariant.UNKNOWN.toItemCardAWidthDp().dpToPx(), shown()!!.width)
  }

  /** An E card carries no picture and no name: the card view takes it and shows neither. */
  @Test fun anECardShowsNoPictureOrName() {
    app = SignedInApp()
    val card = ItemCardView(app.main)
    card.setConfiguration(ItemCard.E())
    assertEquals(View.GONE, card.findViewById<View>(R.id.left_image).visibility)
    assertEquals("", card.findViewById<TextView>(R.id.title).text.toString())
  }
}
