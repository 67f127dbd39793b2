package com.instacart.design.sheet.selection

/** Default close action that does nothing. */
internal object SheetBuilderSelectionCloseableCloseAction : () -> Unit {
    /**
     * Empty body, so closing runs no extra work.
     */
    override fun invoke() {
    }
}
