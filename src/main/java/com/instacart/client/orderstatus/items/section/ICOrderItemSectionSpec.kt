/*
 * Holds the icon, label and diff key for one section header row.
 */
package com.instacart.client.orderstatus.items.section

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

data class ICOrderItemSectionSpec(
    val icon: IconSlot,
    val label: TextSpec,
    // Identifies the section when diffing.
    val key: Any
)
