package com.instacart.client.itemdetail.container

/**
 * Asks the item detail flow to show the item with this id in place of the current one.
 */
data class ICReplaceItemContainerEvent(val itemId: String)
