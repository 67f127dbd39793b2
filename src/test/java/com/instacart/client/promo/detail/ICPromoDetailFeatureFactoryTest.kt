package com.instacart.client.promo.detail

import com.instacart.client.main.integrations.promo.ICPromoDetailInputFactoryImpl
import com.instacart.client.ui.delegates.ICDividerAdapterDelegateFactoryImpl
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.design.row.Row
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Promotion detail: the promotion the key carries becomes the screen's rows, its present conditions as bullets. */
@RunWith(RobolectricTestRunner::class)
class ICPromoDetailFeatureFactoryTest {
  @Test(timeout = 20000) fun thePromotionOfTheKeyBecomesTheDetailRows() {
    val promotion = ICPromoDetailData(
      id = "promo-1", titleString = "\$10 off", headerString = "Save \$10 at Fresh Market", orderLimitString = "1 order",
      expirationDateLongString = "June 30, 2026", expirationDateShortString = "6/30", orderLimitLineItemString = "Valid for 1 order",
      firstOrderLineItemString = null, pickupOrderLineItemString = "Pickup orders only", giftOrderLineItemString = null,
      exclusiveOrdersFromStringFormatted = null, applyAnyStoreString = "Any store", expirationDateLineItemString = "Ends June 30",
      applyCheckoutLineItemString = "Applied at checkout", stackableLineItemString = null, detailsTitleString = "Details",
      expirationTitleString = "Expires", termTitleString = "Terms", brandTextString = "Fresh Market", maximumDiscountValueString = null,
      termStringFormatted = listOf(ICPromoDetailData.FormattedStringSection("plain", "Terms apply. "),
        ICPromoDetailData.FormattedStringSection("callout", "No cash value.")),
      logoImage = ICPromoDetailData.LogoImage("logo", 64, 64, "https://img/{w}.png", "https://img/logo.png")
    )
    val dependencies = object : ICPromoDetailFeatureFactory.Dependencies {
      override fun dividerDelegateFactory(): ICDividerDelegateFactory = ICDividerAdapterDelegateFactoryImpl()
      override fun promoDetailInputFactory() = ICPromoDetailInputFactoryImpl()
    }

    val feature = ICPromoDetailFeatureFactory.initialize(dependencies, ICPromoDetailKey(promotion))
    val model = feature.state.timeout(5, TimeUnit.SECONDS).blockingFirst() as ICPromoDetailRenderModel
    val texts = model.contentRows.filterIsInstance<Row>().map { it.leading.label.text.toString() }

    assertEquals(
      listOf(
        "Save \$10 at Fresh Market", "Details",
        "• Valid for 1 order\n• Pickup orders only\n• Any store\n• Applied at checkout",
        "Expires", "Ends June 30", "Terms", "Terms apply. No cash value."
      ),
      texts
    )
    assertEquals(8, model.contentRows.size)
  }
}
