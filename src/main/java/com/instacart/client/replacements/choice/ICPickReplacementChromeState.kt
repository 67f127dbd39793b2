/*
 * Immutable value holding a title, an optional subtitle and an item.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.items.ICV3Item

data class ICPickReplacementChromeState(
    val title: String,
    val subtitle: String?,
    val item: ICV3Item
)
