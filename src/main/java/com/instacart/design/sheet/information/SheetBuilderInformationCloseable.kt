package com.instacart.design.sheet.information

import com.instacart.design.sheet.Label

/**
 * First builder step; the close label must be given before any optional settings become available.
 */
interface SheetBuilderInformationCloseable {
    /**
     * Sets the action taken when closing the sheet
     */
    fun closeAction(
        label: Label,
        action: () -> Unit = { }
    ): SheetBuilderInformationOptions
}
