package com.instacart.client.receipt.orderdelivery.summary

import android.widget.ImageView
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.retailer.v2.ICWarehouse
import com.instacart.client.browse.orders.ICDeliveryStatus
import com.instacart.client.core.features.order.model.ICItemThumbModel
import com.instacart.client.receipt.ICReceiptService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The receipt's summary row of each delivery of a two-store order: its store header, status badge and action. */
@RunWith(RobolectricTestRunner::class)
class ICDeliverySummaryFactoryTest {

  @Test(timeout = 60000) fun multiDeliveryOrderShowsEachStoreWithItsStatus() {
    val context = RuntimeEnvironment.getApplication()
    val editable = ICOrderDelivery(id = "d1", warehouseId = "w1", warehouseName = "Market", areItemsEditable = true)
    val canceled = ICOrderDelivery(id = "d2", warehouseId = "w2", warehouseName = "Bakery", workflowState = "canceled")
    val order = ICOrder(
      orderDeliveries = listOf(editable, canceled),
      warehouses = listOf(ICWarehouse().apply { id = "w1"; squareLogoUrl = "https://img/w1.png" })
    )
    val factory = ICDeliverySummaryFactory(context, ICReceiptService())

    val first = factory.getModel(order, editable, showMultipleDeliveryHeader = true, hideBottomBorder = false, listener = Listener)
    val second = factory.getModel(order, canceled, showMultipleDeliveryHeader = true, hideBottomBorder = true, listener = Listener)

    assertNull(first.singleDeliveryHeader)
    assertNull(first.multipleDeliveriesHeader!!.badge) // items still editable: that status has no badge
    assertEquals("https://img/w1.png", first.multipleDeliveriesHeader!!.logoUrl)
    assertEquals(listOf("Edit items"), first.actionables!!.map { it.actionTitle })
    assertEquals(false to true, first.isAddItemWarningDisplayed to first.isBottomBorderDisplayed) // the warning is for SHOPPING only
    assertEquals(ICDeliveryStatus.CANCELED, second.multipleDeliveriesHeader!!.badge!!.status)
    assertEquals("", second.multipleDeliveriesHeader!!.time)
    assertEquals(listOf("View details"), second.actionables!!.map { it.actionTitle })
    assertEquals(false to false, second.isAddItemWarningDisplayed to second.isBottomBorderDisplayed)
  }

  private object Listener : ICDeliverySummaryAdapterDelegate.Listener {
    override fun onViewRetailerItemsSelected(retailerId: String?) = Unit
    override fun onViewItemDetailsSelected(model: ICItemThumbModel, sharedView: ImageView, isEditable: Boolean) = Unit
    override fun onViewDeliveryDetailsSelected(delivery: ICOrderDelivery, order: ICOrder) = Unit
  }
}
