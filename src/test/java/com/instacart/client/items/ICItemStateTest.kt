package com.instacart.client.items

import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.items.ICV3Item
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
}
