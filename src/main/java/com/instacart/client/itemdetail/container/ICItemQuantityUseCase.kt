package com.instacart.client.itemdetail.container

import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.items.ICItemOrderUseCase

/**
 * Where an item's quantity is read from: the cart, or an existing order.
 */
class ICItemQuantityUseCase(
    val cartUseCase: ICItemCartUseCase,
    val orderUseCase: ICItemOrderUseCase
)
