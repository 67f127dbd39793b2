/*
 * Immutable data for one redeemed appeasement row: two icons, a title and two callbacks.
 */
package com.instacart.client.order.appeasement

import com.instacart.design.icon.Icon

data class ICOrderAppeasementRedeemedRenderModel(
    val leadingIcon: Icon,
    val title: String,
    val trailingIcon: Icon,
    val onClick: () -> Unit,
    val onViewed: () -> Unit
)
