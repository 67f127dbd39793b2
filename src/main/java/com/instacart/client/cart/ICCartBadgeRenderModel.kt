/*
 * Badge state consumed by createCartBadgeRenderer, including the tap callback it binds.
 */
package com.instacart.client.cart

import com.instacart.design.icon.Icon

data class ICCartBadgeRenderModel(
    val cartItemCount: Int?,
    val shouldAnimateCounter: Boolean,
    val icon: Icon,
    val onCartBadgeSelected: () -> Unit,
)
