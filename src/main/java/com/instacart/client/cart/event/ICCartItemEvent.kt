/*
 * Describes a cart change as lists of added, updated and removed items, each empty by default. It
 * also carries a required update time, a user-action flag that defaults to true and optional
 * metadata.
 */
package com.instacart.client.cart.event

import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.core.time.Milliseconds

data class ICCartItemEvent(
    val added: List<ICCartItem> = emptyList(),
    val updated: List<ICCartItem> = emptyList(),
    val removed: List<ICCartItem> = emptyList(),
    val isUserAction: Boolean = true,
    val lastUpdatedAt: Milliseconds,
    val meta: ICV3Meta? = null
) : ICCartEvent()
