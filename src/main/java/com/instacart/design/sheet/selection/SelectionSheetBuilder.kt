/*
 * Gathers selection sheet settings through mutable properties and the closeAction setter, then
 * build() copies them into a SelectionSheet. selectionItems and closeLabel are lateinit, so both
 * must be assigned before build().
 */
package com.instacart.design.sheet.selection

import android.util.Log
import com.instacart.design.sheet.Label

class SelectionSheetBuilder : SheetBuilderSelectionOptions {

    lateinit var selectionItems: List<SelectionSheet.Selection>

    var dismissOnOutsideTouch: Boolean = true

    lateinit var closeLabel: Label

    var closeAction: () -> Unit = {}

    override fun build(): SelectionSheet {
        // Fewer than two items only logs a warning, and the sheet is still built.
        if (selectionItems.size < 2) {
            Log.w("Selection Sheet", "Please use at least two items")
        }
        return SelectionSheet(
            selectionItems = selectionItems,
            closeLabel = closeLabel,
            closeAction = closeAction,
            dismissOnOutsideTouch = dismissOnOutsideTouch
        )
    }

    fun closeAction(closeLabel: Label, action: () -> Unit): SheetBuilderSelectionOptions {
        this.closeAction = action
        this.closeLabel = closeLabel
        return this
    }
}
