@file:JvmName("ICReturnItemsStateKt")

package com.instacart.client.returns

import com.instacart.client.returns.core.ICReturnItemStateChange

// Valid when at least one item is selected and every selected item has a valid reason.
fun Map<String, ICReturnItemStateChange>.isValid() = values
    .filter { it.selected == true }
    .run {
        // The any check makes an empty selection invalid, since all alone returns true for no
        // items.
        any { it.isValidSelectedReason() } && all { it.isValidSelectedReason() }
    }
