package com.instacart.client.orderstatus.items.section

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Adds the header row of one section of the order's items (found, replaced, refunded, to be
 * shopped).
 */
fun MutableList<Any>.section(label: TextSpec, icon: IconSlot, key: Any) {
    add(ICOrderItemSectionSpec(icon = icon, label = label, key = key))
}
