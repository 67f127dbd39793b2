/*
 * Holds personal and shared carts as separate lists, plus the first personal cart's id and the
 * active cart's id.
 */
package com.instacart.client.groupcart.model

import com.instacart.client.groupcart.delegates.ICPersonalCartRenderModel

data class ICGroupCartsScreenRenderModel(
    val personalCarts: List<ICPersonalCartRenderModel>,
    val sharedCarts: List<ICGroupCartRenderModel>,
    val firstPersonalCartId: String,
    val activeCartId: String
)
