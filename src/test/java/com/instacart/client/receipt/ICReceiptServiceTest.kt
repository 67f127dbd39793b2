package com.instacart.client.receipt

import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.api.shopper.ICShopper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The receipt's rows of one delivery: only that delivery's items, discounted prices shown with the full one. */
class ICReceiptServiceTest {

  private fun item(name: String) = ICItem("i-$name").apply { setDisplayName(name) }

  @Test
  fun listsTheItemsOfTheDeliveryWithTheirPrices() {
    val delivery = ICOrderDelivery(id = "d1", areItemsEditable = true, inStoreShopper = ICShopper(firstName = "Sam"))
    val order = ICOrder(
      orderDeliveries = listOf(delivery, ICOrderDelivery(id = "d2")),
      orderItems = listOf(
        ICOrderItem(id = "1", item = item("Milk"), orderDeliveryId = "d1", displayPriceFull = "$4.00", displayPriceDiscounted = "$3.00"),
        ICOrderItem(id = "2", item = item("Eggs"), orderDeliveryId = "d2", displayPriceFull = "$2.00"),
        ICOrderItem(id = "3", item = item("Bread"), orderDeliveryId = "d1", displayPriceFull = "$2.50", editable = false),
      )
    )

    val rows = ICReceiptService().getOrderedItemRenderModels(order, delivery)

    assertEquals(listOf("Milk", "Bread"), rows.map { it.name })
    assertEquals(listOf("$3.00" to "$4.00", "$2.50" to ""), rows.map { it.finalPrice to it.originalPrice })
    assertEquals(listOf(true, false), rows.map { it.isEditable })
    assertEquals("Sam", ICReceiptService().getShopper(delivery))
  }
}
