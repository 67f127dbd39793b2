package com.instacart.client.itemdetail.container

import com.instacart.client.cart.ICCartService

/**
 * Holds only the cart service; no behaviour is defined here.
 */
class ICSaveReplacementAction(
    private val cartService: ICCartService
)
