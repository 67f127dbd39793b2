package com.instacart.client.items

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.graphql.core.type.ItemsQuantityType
import com.instacart.client.graphql.item.fragment.Quantity
import com.instacart.client.items.core.quantity.ICQtyAttributes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Item rows: the state a row is drawn from, built from the server's item. */
class ICItemStateTest {
  @Test fun quickAddIsOfferedOnlyForAvailableItemsAndATapOpensTheItem() {
    val unavailable = ICItemState.create(ICV3Item(id = "42", attributes = setOf("quick_add")), isPickerAllowed = true, onItemImageLoaded = null)
    val available = ICItemState.create(ICV3Item(id = "42", attributes = setOf("available", "quick_add")), isPickerAllowed = true, onItemImageLoaded = null)

    assertFalse(unavailable.attributes.contentOrNull()!!.isQuickAddEnabled)
    assertTrue(available.attributes.contentOrNull()!!.isQuickAddEnabled)
    assertEquals("navigate_to_item_container", available.clickAction.type)
    val path = (available.clickAction.data as ICNavigateToSkeletonContainerData).container.path
    assertTrue(path, path.endsWith("items/42"))
  }

  /** A query value holding '&' stays one encoded parameter in the item's container path. */
  @Test fun itemActionKeepsAnAmpersandInAQueryValueAsOneParameter() {
    val action = ICItemState.generateItemAction(
      itemId = "42",
      isConfigurable = false,
      queryParams = mapOf("search_term" to "salt & pepper", "pos" to 3),
      trackingParams = ICTrackingParamMerger.EMPTY,
    )

    val path = (action.data as ICNavigateToSkeletonContainerData).container.path
    assertTrue(path, path.endsWith("items/42?search_term=salt%20%26%20pepper&pos=3"))
  }

  /** A v4 item sold by weight or by the each takes the weights and measures stepper; an unknown type doesn't. */
  @Test fun knownV4QuantityTypesTakeTheWeightsAndMeasuresStepper() {
    fun quantity(type: ItemsQuantityType) = Quantity("Quantity", 0.5, 1.0, 10.0, 0.5, type,
      Quantity.ViewSection("ViewSection", "lb", "Limit reached", null, null, "show", "show"))

    assertTrue(ICQtyAttributes.fromV4(quantity(ItemsQuantityType.WEIGHT)).weightsMeasuresV2Enabled)
    assertTrue(ICQtyAttributes.fromV4(quantity(ItemsQuantityType.EACH)).weightsMeasuresV2Enabled)
    assertFalse(ICQtyAttributes.fromV4(quantity(ItemsQuantityType.UNKNOWN__)).weightsMeasuresV2Enabled)
  }
}
