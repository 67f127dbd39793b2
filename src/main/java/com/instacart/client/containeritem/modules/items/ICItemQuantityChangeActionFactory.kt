package com.instacart.client.containeritem.modules.items

import com.instacart.client.containeritem.listeners.ICItemAddToCartActionFactory
import com.instacart.client.containeritem.listeners.ICItemAddToOrderActionFactory
import com.instacart.client.items.context.ICItemContext

/**
 * Where an item's quantity changes go for an item context: the cart, or an existing order.
 */
class ICItemQuantityChangeActionFactory(
    val itemContext: ICItemContext,
    val addToCartActionFactory: ICItemAddToCartActionFactory,
    val addToOrderActionFactory: ICItemAddToOrderActionFactory
)
