/*
 * Holds the data for a selection sheet: its selectable items, a close label and action, and
 * whether touching outside dismisses it.
 */
package com.instacart.design.sheet.selection

import com.instacart.design.atoms.Image
import com.instacart.design.sheet.Label

data class SelectionSheet(
    val selectionItems: List<Selection>,
    val closeLabel: Label,
    val closeAction: () -> Unit,
    val dismissOnOutsideTouch: Boolean
) {
    data class Selection(
        val label: Label,
        val image: Image?,
        val isSelected: Boolean = false,
        val isEnabled: Boolean = true,
        val onItemSelected: () -> Unit = {}
    )
}
